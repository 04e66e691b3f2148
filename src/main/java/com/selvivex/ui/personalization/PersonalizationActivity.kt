/*
 * Hosts the region, topics and sort pages in a tabbed pager and returns RESULT_OK whenever it
 * closes. A caller can mark the launch intent with startTopicsScreen so the pager opens on the
 * topics page. The finish icon and the back press share one exit path.
 */
package com.selvivex.ui.personalization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.selvivex.R
import com.selvivex.databinding.ActivityPersonalizationBinding
import com.selvivex.ui.base.BaseActivity
import com.selvivex.ui.base.viewmodel.NoOpViewModel
import com.selvivex.ui.onboarding.OnboardingPagerAdapter

class PersonalizationActivity : 
    BaseActivity<ActivityPersonalizationBinding, 
            NoOpViewModel>() {

    companion object {
        const val START_TOPICS = "topics"
        
        /**
         * Adds an empty-string extra only to make intent.extras non-null; onCreate checks for any
         * extras, not this key, so any extra at all opens the topics page.
         */
        fun startTopicsScreen(intent: Intent) {
            intent.putExtra(START_TOPICS, "")
        }
    }

    var adapter: OnboardingPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        setAndBindContentView(savedInstanceState, R.layout.activity_personalization)

        adapter = OnboardingPagerAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter

        // Positions past 2 fall back to the region title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.onboarding_region)
                1 -> getString(R.string.onboarding_topics)
                2 -> getString(R.string.onboarding_sort)
                else -> getString(R.string.onboarding_region)
            }
        }.attach()

        binding.icFinish.setOnClickListener { finishWithResult() }

        // Opened with extras: jump straight to the topics page
        if (intent.extras != null)
            binding.viewPager.currentItem = 1
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    private fun finishWithResult() {
        // Sent with an empty Intent on both exit paths, so the caller learns only that the screen
        // closed.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
