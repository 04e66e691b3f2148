/*
 * Dialog fragment for entering a username. It injects itself, binds the username layout to its
 * view model, stretches the window to full width, and shows the view model's errors on the
 * username input layout. Closing goes through dismiss, whether the view model requests it or the
 * user cancels.
 */
package com.selvivex.ui.comment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvivex.R
import com.selvivex.databinding.FragmentAddUsernameBinding
import com.selvivex.ui.base.BaseDialogFragment

/**
 * closeCallback runs after every dismiss, whether from closeDialog, cancel or a direct dismiss
 * call. A dialog the system recreates has none.
 */
class AddUsernameDialog(private val closeCallback: () -> Unit = {}) :
        BaseDialogFragment<FragmentAddUsernameBinding, AddUsernameDialogMvvm.ViewModel>(),
        AddUsernameDialogMvvm.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onCreateView, which binds the layout to the injected view model.
        fragmentComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_add_username)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun closeDialog() = dismiss()

    override fun showErrorMsg(msg: String?) {
        binding.tilUsername.error = msg
    }

    override fun dismiss() {
        super.dismiss()
        closeCallback.invoke()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Routing cancel through dismiss makes closeCallback fire on back press or outside touch
        // too.
        dismiss()
    }
}
