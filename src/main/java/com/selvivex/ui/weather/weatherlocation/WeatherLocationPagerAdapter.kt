/*
 * Provides exactly two pages, all weather locations and the user's own, with localized tab titles
 * for the activity's ViewPager.
 */
package com.selvivex.ui.weather.weatherlocation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selvivex.R
import com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsFragment
import com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsFragment

class WeatherLocationPagerAdapter(internal var ctx: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {
    override fun getCount(): Int = 2

    /**
     * Any position other than 0 or 1 falls back to the all-locations page; for example, position 5
     * gives AllWeatherLocationsFragment.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> AllWeatherLocationsFragment()
        1 -> MyWeatherLocationsFragment()
        else -> AllWeatherLocationsFragment()
    }

    /**
     * Uses the same position mapping as getItem, so each tab label matches its page.
     */
    override fun getPageTitle(position: Int): CharSequence? = when (position) {
        0 -> ctx.getString(R.string.tl_all_weather_locations)
        1 -> ctx.getString(R.string.tl_my_weather_locations)
        else -> ctx.getString(R.string.tl_all_weather_locations)
    }
}
