/*
 * Hosts the two interest tabs in a view pager with a tab strip, injecting its tracker and pager
 * adapter before binding the layout. The back press and every menu item go through
 * finishWithResult, so these exits return RESULT_OK with an empty intent to the caller. Selecting
 * the second tab records a click with the tracker.
 */
package com.selvivex.ui.mysite.interests

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.selvivex.R
import com.selvivex.databinding.ActivityInterestsBinding
import com.selvivex.ui.base.BaseActivity
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.NoOpViewModel
import com.selvivex.ui.tracking.Tracker

import javax.inject.Inject

class InterestsActivity : BaseActivity<ActivityInterestsBinding, NoOpViewModel>(), MvvmView {

    @Inject internal lateinit var tracker: Tracker
    @Inject internal lateinit var adapter: InterestsPagerAdapter

    private fun finishWithResult() {
        val data = Intent()
        setResult(Activity.RESULT_OK, data)
        this.finish()
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the layout is bound and before the adapter is read below,
        // since the lateinit fields are unset until then.
        activityComponent().inject(this)
        setAndBindContentView(savedInstanceState, R.layout.activity_interests)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.n(true)
        supportActionBar?.p(R.drawable.ic_arrow_back_black_24dp)

        binding.viewPager.setAdapter(adapter)
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.j {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Position 1 is the my-interests page in InterestsPagerAdapter.
                if(position == 1) tracker.trackClick("features::meine‐seite::meine-interessen")
                val fragment = adapter.instantiateItem(binding.viewPager, position) as Fragment
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                finishWithResult()
            }
            else -> {
                finishWithResult()
            }
        }
        // Every item is reported as consumed, because both branches above finish the activity.
        return true
    }
}
