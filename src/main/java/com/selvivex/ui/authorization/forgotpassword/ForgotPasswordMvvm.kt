/*
 * Contract for the forgot-password screen: a view model holding ForgotPasswordState with a single
 * reset action.
 */
package com.selvivex.ui.authorization.forgotpassword

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.StateMvvmViewModel

interface ForgotPasswordMvvm {

    interface ViewModel : StateMvvmViewModel<View, ForgotPasswordState> {
        fun onResetPressed()
    }

    interface View : MvvmView
}
