/*
 * Supplies the interests view pager with exactly two pages: the interest chooser at position 0 and
 * the user's own interests at position 1. Each page is titled from string resources through the
 * application context.
 */
package com.selvivex.ui.mysite.interests

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.selvivex.R
import com.selvivex.injection.qualifier.ActivityFragmentManager
import com.selvivex.injection.qualifier.ApplicationContext
import com.selvivex.injection.scope.PerActivity
import com.selvivex.ui.mysite.interests.choose.ChooseInterestsFragmentInTabHost
import com.selvivex.ui.mysite.interests.my.MyInterestsFragment

import androidx.fragment.app.FragmentPagerAdapter

import javax.inject.Inject

@PerActivity
class InterestsPagerAdapter @Inject constructor(@ActivityFragmentManager private val fm: FragmentManager,
                                                @ApplicationContext private var ctx: Context) : FragmentPagerAdapter(fm) {

    override fun getCount() = 2

    /**
     * Out-of-range positions fall back to a new chooser fragment, so the method never throws;
     * getCount keeps the pager from asking for them.
     */
    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> ChooseInterestsFragmentInTabHost()
            1 -> MyInterestsFragment()
            else -> ChooseInterestsFragmentInTabHost()
        }
    }

    /**
     * Titles mirror getItem, with the chooser title as the fallback.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when(position) {
            0 -> ctx.getString(R.string.title_interests_all)
            1 -> ctx.getString(R.string.title_interests_my)
            else -> ctx.getString(R.string.title_interests_all)
        }
    }
}
