/*
 * Tab-hosted variant of the interest chooser, bound to the layout without a toolbar; on finish it
 * returns RESULT_OK with an empty intent and closes the hosting activity, as InterestsActivity
 * does on its own exits.
 */
package com.selvivex.ui.mysite.interests.choose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvivex.R
import com.selvivex.databinding.FragmentChooseInterestsBinding

class ChooseInterestsFragmentInTabHost : ChooseInterestsFragment<FragmentChooseInterestsBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        fragmentComponent().inject(this)
        setHasOptionsMenu(true)
        return setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_choose_interests)
    }

    override fun getFlowLayout(): ViewGroup {
        return binding.flowlayout
    }

    override fun finish() {
        // The null-checked calls skip both steps when the fragment has no activity.
        activity?.setResult(Activity.RESULT_OK, Intent())
        activity?.finish()
    }
}
