/*
 * Auth-flow fragment for the abo info screen, typed on the AboInfoMvvm.ViewModel interface.
 * onCreateView injects dependencies before inflating and binding fragment_auth_abo_info. The base
 * class then applies the tb_abo_info toolbar title.
 */
package com.selvivex.ui.authorization.abo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvivex.R
import com.selvivex.databinding.FragmentAuthAboInfoBinding
import com.selvivex.ui.authorization.BaseAuthFragment

class AboInfoFragment : BaseAuthFragment<FragmentAuthAboInfoBinding, AboInfoMvvm.ViewModel>(), AboInfoMvvm.View {

    companion object {
        fun newInstance() = AboInfoFragment()
    }

    override val toolbarTitleRes = R.string.tb_abo_info

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentComponent().inject(this)
        return super.setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_auth_abo_info)
    }
}
