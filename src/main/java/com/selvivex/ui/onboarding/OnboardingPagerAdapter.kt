/*
 * Supplies the three onboarding pages in a fixed order: region, topics, sort.
 */
package com.selvivex.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Positions outside 0 to 2 fall back to the region page. Since itemCount is 3, the pager never
     * asks for them.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OnboardingRegionFragment()
            1 -> OnboardingTopicsFragment()
            2 -> OnboardingSortFragment()
            else -> OnboardingRegionFragment()
        }
    }

    override fun getItemCount(): Int {
        return 3
    }
}
