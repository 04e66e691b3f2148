/*
 * Declares the contract between the confirmation screen and its view model. The view adds nothing
 * to MvvmView, while the view model carries the login data, the next action and two styled texts.
 */
package com.selvivex.ui.authorization.register.confirmation

import android.text.Spannable
import androidx.databinding.Observable
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface RegisterConfirmationMvvm {
    interface View: MvvmView

    interface ViewModel: MvvmViewModel<View> {
        val email: String
        fun setLoginData(email: String, password: String)
        fun onNextClick()
        val text2: Spannable
        val text3: Spannable

        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    }

}
