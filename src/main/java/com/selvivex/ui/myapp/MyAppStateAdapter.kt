/*
 * Supplies a two-page pager where page 0 is a MySiteFragment and page 1 a BookmarksFragment, each
 * created new when FragmentStateAdapter asks for it.
 */
package com.selvivex.ui.myapp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.selvivex.ui.bookmarks.BookmarksFragment
import com.selvivex.ui.mysite.MySiteFragment

class MyAppStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Any other position falls back to MySiteFragment, although getItemCount limits the pager
        // to positions 0 and 1.
        return when (position) {
            0 -> MySiteFragment()
            1 -> BookmarksFragment()
            else -> MySiteFragment()
        }
    }
}
