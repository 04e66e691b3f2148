/*
 * Contract between the username dialog and its view model. The view closes and shows or clears an
 * error, while the view model holds the bound username and progress flag and handles the apply
 * click.
 */
package com.selvivex.ui.comment

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

import androidx.databinding.Observable

interface AddUsernameDialogMvvm {
    interface View : MvvmView {
        fun closeDialog()
        fun showErrorMsg(msg: String?)
    }

    interface ViewModel : MvvmViewModel<View> {
        fun onApplyUsernameClick()
        var username: String
        var showIndicator: Boolean

        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    }
}
