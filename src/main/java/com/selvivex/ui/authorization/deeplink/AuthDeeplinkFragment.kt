/*
 * Hosts the payment deep-link screen. newInstance stores the URL in the arguments bundle, and
 * onCreateView injects dependencies and binds the layout. onViewCreated then reads the URL back
 * and hands it to the view model's update. Missing arguments throw IllegalArgumentException.
 */
package com.selvivex.ui.authorization.deeplink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.selvivex.R
import com.selvivex.databinding.FragmentAuthPaymentDeeplinkBinding
import com.selvivex.ui.authorization.BaseAuthFragment
import com.selvivex.util.extensionfunctions.containsKeys

class AuthDeeplinkFragment :
    BaseAuthFragment<FragmentAuthPaymentDeeplinkBinding, AuthDeeplinkMvvm.ViewModel>(),
    AuthDeeplinkMvvm.View {

    companion object {
        const val KEY_DEEPLINK_URL = "key_deep_link_url"

        fun newInstance(url: String): Fragment = AuthDeeplinkFragment().apply {
            arguments = Bundle().apply { putString(KEY_DEEPLINK_URL, url) }
        }
    }

    override val toolbarTitleRes = R.string.payment_toolbar_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentComponent().inject(this)
        return setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_auth_payment_deeplink)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Callers are expected to supply the URL under KEY_DEEPLINK_URL, as newInstance does.
            // This line throws only when the bundle is empty and also lacks that key.
            if (it.isEmpty && !it.containsKeys(KEY_DEEPLINK_URL)) throw IllegalArgumentException()
            viewModel.update(it.getString(KEY_DEEPLINK_URL)!!)
        } ?: throw IllegalArgumentException()
    }

}
