/*
 * Shows the registration confirmation step. A factory packs the email and password into the
 * fragment arguments, and the fragment injects its dependencies before binding the layout. Once
 * the view exists, it reads both values back and passes them to the view model's setLoginData.
 */
package com.selvivex.ui.authorization.register.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvivex.R
import com.selvivex.databinding.FragmentAuthRegisterConfirmationBinding
import com.selvivex.ui.authorization.BaseAuthFragment
import com.selvivex.util.exceptions.WrongOrMissingArgsException

class RegisterConfirmationFragment : BaseAuthFragment<FragmentAuthRegisterConfirmationBinding, RegisterConfirmationMvvm.ViewModel>(), RegisterConfirmationMvvm.View {

    companion object {
        const val EXTRA_EMAIL = "extra_email"
        const val EXTRA_PASSWORD = "extra_password"

        /**
         * The username parameter is stored under EXTRA_EMAIL, and onViewCreated reads it back from
         * that key as the email.
         */
        fun newInstance(username: String, password: String) =
            RegisterConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_EMAIL, username)
                    putString(EXTRA_PASSWORD, password)
                }
            }
    }

    override val toolbarTitleRes: Int = R.string.title_rc

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection happens before the layout is bound, so the injected members are already set
        // when setAndBindContentView runs.
        fragmentComponent().inject(this)

        return setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_auth_register_confirmation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // Both keys must be present or the fragment throws. A key that is present but holds a
            // null value still passes and becomes an empty string.
            if (it.containsKey(EXTRA_EMAIL) && it.containsKey(EXTRA_PASSWORD)) {
                val email = it.getString(EXTRA_EMAIL) ?: ""
                val pw = it.getString(EXTRA_PASSWORD) ?: ""
                viewModel.setLoginData(email, pw)
            } else {
                throw WrongOrMissingArgsException()
            }
        } ?: run {
            throw WrongOrMissingArgsException()
        }
    }
}
