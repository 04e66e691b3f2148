/*
 * Sets out the contract between the ressort chooser dialog and its view model. The view only
 * reacts to cancel. The view model owns the list adapter, starts loading through initAdapter and
 * exposes property-change registration for data binding.
 */
package com.selvivex.ui.topnews.dialog

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.StateMvvmViewModel
import com.selvivex.ui.topnews.RessortChooserCallback
import com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserAdapter

import androidx.databinding.Observable

interface RessortChooserDialogMvvm {

    interface View : MvvmView {
        fun onCancelClick()
    }

    interface ViewModel : StateMvvmViewModel<View, RessortChooserState> {
        /**
         * The adapter that the dialog's list is bound to; it is filled once loading finishes.
         */
        val adapter: RessortChooserAdapter
        fun onCancelClick()
        fun initAdapter(callback: RessortChooserCallback)

        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    }
}
