package com.selvivex.ui.comment

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

import i.l.i_2

interface AddUsernameDialogMvvm {
    interface View : MvvmView {
        fun closeDialog()
        /**
         * null clears the error message.
         */
        fun showErrorMsg(msg: String?)
    }

    interface ViewModel : MvvmViewModel<View> {
        fun onApplyUsernameClick()
        var username: String
        /**
         * Set to true and back to false around the username request.
         */
        var showIndicator: Boolean

        override fun addOnPropertyChangedCallback(callback: i_2.a)
        override fun removeOnPropertyChangedCallback(callback: i_2.a)
    }
}
