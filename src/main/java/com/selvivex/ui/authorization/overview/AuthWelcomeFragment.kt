/*
 * Shows the login/payment overview screen of the authorization flow, binding its layout and
 * leaving the screen's actions to the injected view model. When the view is created it reports a
 * paywall impression through that view model and underlines the forgot-password text.
 */
package com.selvivex.ui.authorization.overview

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvivex.R
import com.selvivex.databinding.FragmentAuthPaymentOverviewBinding
import com.selvivex.ui.authorization.BaseAuthFragment
import com.selvivex.ui.tracking.CustomerProcessEvent

class AuthWelcomeFragment : BaseAuthFragment<FragmentAuthPaymentOverviewBinding, AuthWelcomeMvvm.ViewModel>(), AuthWelcomeMvvm.View {

    override val toolbarTitleRes: Int = R.string.payment_toolbar_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs before the layout is bound, so injected fields are already set when
        // setAndBindContentView uses them.
        fragmentComponent().inject(this)
        return setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_auth_payment_overview)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackCustomerProcess(CustomerProcessEvent.PAYWALL_IMPRESSION)
        // OR-ing keeps the view's existing paint flags and only adds underlining.
        binding.forgotPassword.paintFlags = binding.forgotPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    companion object {
        fun newInstance(): AuthWelcomeFragment {
            return AuthWelcomeFragment()
        }
    }
}
