/*
 * Supplies the two pages of the news pager: top news at position 0 and main region at position 1.
 */
package com.selvivex.ui.news

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.selvivex.ui.news.mainregion.MainRegionFragment
import com.selvivex.ui.news.topnews.TopNewsFragment

class NewsStateAdapter(fragmentManager: Fragment) : FragmentStateAdapter(fragmentManager) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Any other position also gives top news, although getItemCount keeps positions at 0 or 1.
        return when (position) {
            0 -> TopNewsFragment()
            1 -> MainRegionFragment()
            else -> TopNewsFragment()
        }
    }
}
