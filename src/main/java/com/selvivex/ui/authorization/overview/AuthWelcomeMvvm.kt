package com.selvivex.ui.authorization.overview

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.StateMvvmViewModel
import com.selvivex.ui.tracking.CustomerProcessEvent
import g.l.i_2

interface AuthWelcomeMvvm {
    interface View : MvvmView
    /**
     * The view reads two texts and forwards three clicks; the editable fields live in LoginState.
     */
    interface ViewModel : StateMvvmViewModel<AuthWelcomeMvvm.View, LoginState> {
        val loginText: String
        val headlineText: String

        fun onForgotPasswordClick()
        fun onLoginClick()
        fun onMonthlyTestClick()

        fun trackCustomerProcess(customerProcessEvent: CustomerProcessEvent)

        /**
         * Redeclared with the i_2.a callback type.
         */
        override fun addOnPropertyChangedCallback(callback: i_2.a)
        override fun removeOnPropertyChangedCallback(callback: i_2.a)
    }
}
