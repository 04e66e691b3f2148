/*
 * Auth-flow fragment for the abo screen. onCreateView injects dependencies first, then inflates
 * and binds fragment_auth_abo. The base class then sets the toolbar title to tb_abo once the view
 * exists.
 */
package com.selvivex.ui.authorization.abo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvivex.R
import com.selvivex.databinding.FragmentAuthAboBinding
import com.selvivex.ui.authorization.BaseAuthFragment

class AboFragment : BaseAuthFragment<FragmentAuthAboBinding, AboViewModel>(), AboMvvm.View {

    companion object {
        fun newInstance() = AboFragment()
    }

    override val toolbarTitleRes = R.string.tb_abo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentComponent().inject(this)
        return super.setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_auth_abo)
    }
}
