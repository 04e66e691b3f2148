/*
 * Registration screen fragment: it plugs the registration binding and the RegisterMvvm view model
 * into BaseAuthFragment and supplies the title resource. On view creation it injects itself, then
 * inflates and binds the registration layout.
 */
package com.selvivex.ui.authorization.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvivex.R
import com.selvivex.databinding.FragmentAuthRegisterBinding
import com.selvivex.ui.authorization.BaseAuthFragment

class RegisterFragment : BaseAuthFragment<FragmentAuthRegisterBinding, RegisterMvvm.ViewModel>(), RegisterMvvm.View {

    override val toolbarTitleRes: Int = R.string.title_register

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentComponent().inject(this)
        return setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_auth_register)
    }

    companion object {
        /**
         * newInstance takes no arguments and sets no bundle, so every instance starts out the
         * same.
         */
        fun newInstance(): RegisterFragment {
            return RegisterFragment()
        }
    }

}
