/*
 * Shows a tabbed screen of weather locations, with a toolbar and a ViewPager whose pages and tab
 * titles come from WeatherLocationPagerAdapter. The up arrow and the back button both close the
 * screen through finishWithResult, so the caller always receives RESULT_OK and no data.
 */
package com.selvivex.ui.weather.weatherlocation

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.selvivex.R
import com.selvivex.databinding.ActivityWeatherLocationBinding
import com.selvivex.ui.base.viewmodel.NoOpViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeatherLocationActivity :
    Hilt_WeatherLocationActivity<ActivityWeatherLocationBinding, NoOpViewModel>() {

    /**
     * One adapter instance serves the ViewPager wired up in onCreate.
     */
    var adapter = WeatherLocationPagerAdapter(this, supportFragmentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(NoOpViewModel::class.java)
        // The steps below read binding, so they come after this call.
        setAndBindContentView(savedInstanceState, R.layout.activity_weather_location)

        setSupportActionBar(binding.toolbar)
        // Shows the up arrow, whose clicks arrive as android.R.id.home in onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.viewPager.adapter = adapter
        // Creates one tab per adapter page and labels it with getPageTitle, so the tab titles and
        // pages stay in sync.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val fragment = adapter.instantiateItem(binding.viewPager, position) as Fragment
            }
        })
    }

    /**
     * Shared exit path: it sets the result before finishing so the caller sees RESULT_OK.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Handles the up arrow and consumes the event; other items go to the default handling.
            android.R.id.home -> {
                finishWithResult()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Replaces the default back handling, so pressing back also reports RESULT_OK.
     */
    override fun onBackPressed() {
        finishWithResult()
    }
}
