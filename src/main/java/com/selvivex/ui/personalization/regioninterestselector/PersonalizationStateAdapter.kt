/*
 * Supplies the pages of a two-page ViewPager2, with region selection at position 0 and interests
 * selection at position 1. Each page is a new fragment created when the pager asks for it.
 */
package com.selvivex.ui.personalization.regioninterestselector

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvivex.ui.personalization.interests.InterestsSelectionFragment
import com.selvivex.ui.personalization.region.RegionSelectionFragment

class PersonalizationStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

  override fun getItemCount(): Int = 2

  override fun createFragment(position: Int): Fragment {
    return when (position) {
      0 -> RegionSelectionFragment()
      1 -> InterestsSelectionFragment()
      else -> RegionSelectionFragment()
    }
  }
}
