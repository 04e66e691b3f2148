/*
 * Main-screen variant of the interest chooser. It uses a layout with its own toolbar and installs
 * that toolbar as the activity's action bar. On finish it asks the hosting main view to replace
 * the chooser. Both steps cast the host activity, so this fragment works only inside MainActivity,
 * which must also implement MainMvvm.View.
 */
package com.selvivex.ui.mysite.interests.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvivex.R
import com.selvivex.databinding.FragmentChooseInterestsWithToolbarBinding
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.main.MainMvvm

class ChooseInterestsFragmentInMain : ChooseInterestsFragment<FragmentChooseInterestsWithToolbarBinding>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentComponent().inject(this)
        setHasOptionsMenu(true)
        return setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_choose_interests_with_toolbar)
    }

    override fun getFlowLayout(): ViewGroup {
        return binding.flowlayout
    }

    override fun finish() {
        (activity as MainMvvm.View).replaceMySiteInterestsChooser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setSupportActionBar(binding.toolbar)
    }
}
