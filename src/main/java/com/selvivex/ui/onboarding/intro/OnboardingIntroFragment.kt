/*
 * Shows the onboarding intro screen, with its view model supplied by Hilt and its views bound from
 * the layout given to the base class.
 */
package com.selvivex.ui.onboarding.intro

import android.os.Bundle

import androidx.fragment.app.viewModels

import com.selvivex.R
import com.selvivex.databinding.FragmentOnboardingIntroBinding
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.viewBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingIntroFragment : Hilt_OnboardingIntroFragment(R.layout.fragment_onboarding_intro) {

    private val viewModel: OnboardingIntroViewModel by viewModels()
    private val binding: FragmentOnboardingIntroBinding by viewBinding(FragmentOnboardingIntroBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because this runs in onCreate, TrackView is sent again each time the fragment is
        // recreated, for example after a configuration change.
        viewModel.dispatch(OnboardingIntroViewModel.Action.TrackView)

        launchWhenResumedCancelWhenPaused {

        }
    }
}
