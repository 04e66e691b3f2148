/*
 * Hosts the forgot-password screen. newInstance creates it without arguments, and toolbarTitleRes
 * supplies its title resource to the base auth fragment. onCreateView injects dependencies first,
 * then inflates and binds the layout through setAndBindContentView.
 */
package com.selvivex.ui.authorization.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvivex.R
import com.selvivex.databinding.FragmentAuthForgotPasswordBinding
import com.selvivex.ui.authorization.BaseAuthFragment

class ForgotPasswordFragment : BaseAuthFragment<FragmentAuthForgotPasswordBinding, ForgotPasswordMvvm.ViewModel>(),
    ForgotPasswordMvvm.View {

    override val toolbarTitleRes = R.string.title_fp

    companion object {
        fun newInstance() = ForgotPasswordFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentComponent().inject(this)
        return setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_auth_forgot_password)
    }
}
