/*
 * Shows the onboarding intro layout and, when the fragment is created, sends a TrackView action to
 * its view model, which makes the tracking call.
 */
package com.selvivex.ui.onboarding.myappintro

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.selvivex.R
import com.selvivex.databinding.FragmentOnboardingMyappIntroBinding
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.viewBinding

class MyAppOnboardingIntroFragment : Hilt_MyAppOnboardingIntroFragment(R.layout.fragment_onboarding_myapp_intro) {

    private val viewModel: MyAppOnboardingIntroViewModel by viewModels()
    private val binding by viewBinding(FragmentOnboardingMyappIntroBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so it fires once per fragment instance and not again when only the
        // view is rebuilt.
        viewModel.dispatch(MyAppOnboardingIntroViewModel.Action.TrackView)

        launchWhenResumedCancelWhenPaused {
        }
    }
}
