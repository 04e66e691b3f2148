/*
 * Defines the contract between the welcome screen's view and its view model, with LoginState as
 * the view model's observable state. The view model supplies two display texts, three click
 * handlers and a hook for reporting customer-process events, and it must accept data-binding
 * property callbacks.
 */
package com.selvivex.ui.authorization.overview

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.StateMvvmViewModel
import com.selvivex.ui.tracking.CustomerProcessEvent
import androidx.databinding.Observable

interface AuthWelcomeMvvm {
    interface View : MvvmView
    interface ViewModel : StateMvvmViewModel<AuthWelcomeMvvm.View, LoginState> {
        val loginText: String
        val headlineText: String

        fun onForgotPasswordClick()
        fun onLoginClick()
        fun onMonthlyTestClick()

        /**
         * The fragment calls this with PAYWALL_IMPRESSION once its view is created.
         */
        fun trackCustomerProcess(customerProcessEvent: CustomerProcessEvent)

        /**
         * Redeclared with the Observable.OnPropertyChangedCallback callback type.
         */
        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    }
}
