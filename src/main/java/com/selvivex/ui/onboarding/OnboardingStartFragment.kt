/*
 * Fragment for the onboarding start screen. It injects itself and inflates and binds its layout.
 * When the view model asks, it launches OnboardingActivity for a result, and on a successful
 * result it lets the view model replace this screen.
 */
package com.selvivex.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvivex.R
import com.selvivex.databinding.FragmentOnboardingStartBinding
import com.selvivex.ui.base.BaseFragment

class OnboardingStartFragment : BaseFragment<FragmentOnboardingStartBinding, OnboardingStartMvvm.ViewModel>(), OnboardingStartMvvm.View {
    companion object {
        const val ONBOARDING_REQUEST_CODE = 12345
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentComponent().inject(this)
        setHasOptionsMenu(false)
        return setAndBindContentView(
            inflater,
            container,
            savedInstanceState,
            R.layout.fragment_onboarding_start
        )
    }

    override fun startOnboarding() {
        startActivityForResult(
            Intent(context, OnboardingActivity::class.java),
            ONBOARDING_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for this fragment's own request code triggers the replacement; a
        // cancelled or unrelated result leaves the start screen in place.
        if (requestCode == ONBOARDING_REQUEST_CODE &&
            resultCode == Activity.RESULT_OK ) {
            viewModel.replaceFragment()
        }
    }
}
