/*
 * Shows a dialog that lists ressorts and lets the user pick one or cancel. The pick is passed on
 * to a callback supplied by the caller. getInstance stores that callback. onCreateView injects
 * dependencies and then inflates the bound layout. onViewCreated sets up the list and asks the
 * view model to load it, passing this dialog as the item callback, so picks return through
 * onRessortChosen.
 */
package com.selvivex.ui.topnews.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.selvivex.R
import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.databinding.DialogRessortsBinding
import com.selvivex.ui.base.BaseDialogFragment
import com.selvivex.ui.topnews.RessortChooserCallback

import androidx.recyclerview.widget.DividerItemDecoration

class RessortChooserDialog : BaseDialogFragment<DialogRessortsBinding, RessortChooserDialogMvvm.ViewModel>(),
        RessortChooserDialogMvvm.View,
        RessortChooserCallback {

    companion object {
        /**
         * Use this instead of the constructor so that the callback is attached and the dialog is
         * drawn without a title bar.
         */
        fun getInstance(ressortCheckboxClickCallback: RessortChooserCallback): RessortChooserDialog {
            val dialog = RessortChooserDialog()
            dialog.ressortCheckboxClickCallback = ressortCheckboxClickCallback
            dialog.setStyle(STYLE_NO_TITLE, 0)
            return dialog
        }
    }

    /**
     * Nullable, because a dialog built without getInstance has no callback, and a pick then only
     * closes the dialog.
     */
    var ressortCheckboxClickCallback: RessortChooserCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs before the content view is bound.
        fragmentComponent().inject(this)
        return setAndBindContentView(inflater, container, savedInstanceState, R.layout.dialog_ressorts)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val manager = LinearLayoutManager(context)
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = manager
        // adds a divider between the items
        binding.recyclerview.addItemDecoration(DividerItemDecoration(context, manager.orientation))
        // Passing this dialog makes item clicks arrive in onRessortChosen below.
        viewModel.initAdapter(this);
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onRessortChosen(ressort: Ressort) {
        // The dialog is dismissed first and the choice is forwarded afterwards.
        dismiss()
        ressortCheckboxClickCallback?.onRessortChosen(ressort);
    }
}
