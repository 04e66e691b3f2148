/*
 * Runs a three-page pager that moves only through code. Swipes and indicator dots are disabled, so
 * pages change only on NEXT/BACK events from OnboardingPagerManager or on the toolbar home button.
 * The event subscription is made in onStart and cleared in onStop, so events published while the
 * activity is stopped are missed. The disposable container is disposed in onDestroy. Moving past
 * the last page finishes with RESULT_OK, while going back from the first page finishes without
 * setting a result.
 */
package com.selvivex.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.selvivex.R
import com.selvivex.databinding.ActivityOnboardingBinding
import com.selvivex.ui.base.BaseActivity
import com.selvivex.ui.base.viewmodel.NoOpViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class OnboardingActivity : BaseActivity<ActivityOnboardingBinding, NoOpViewModel>() {

    var onboardingPagerAdapter: OnboardingPagerAdapter? = null

    private val disposables = CompositeDisposable()

    override fun onStart() {
        super.onStart()
        // Events are delivered on the main thread because the handlers change the ViewPager2. Any
        // value other than NEXT moves back.
        OnboardingPagerManager.viewPagerObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { directions ->
                if (directions == OnboardingPagerManager.PagerDirections.NEXT) {
                    onNextClick()
                } else {
                    onBackClick()
                }
            }
            .addTo(disposables)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)

        setAndBindContentView(savedInstanceState, R.layout.activity_onboarding)
        // The adapter is tied to this activity's fragment manager and lifecycle, so page fragments
        // are created and kept in step with it.
        onboardingPagerAdapter = OnboardingPagerAdapter(supportFragmentManager, lifecycle)

        binding.viewPager.adapter = onboardingPagerAdapter
        binding.viewPagerIndicator.setViewPager2(binding.viewPager)
        binding.viewPagerIndicator.setDotsClickable(false)
        binding.viewPager.isUserInputEnabled = false
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Home behaves like onBackClick, except it doesn't call notifyDataSetChanged. For
                // example, page 2 goes to page 1 with animation, and page 0 finishes the activity.
                if (binding.viewPager.currentItem > 0) {
                    binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
                } else {
                    finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onNextClick() {
        binding.viewPager.adapter?.apply {
            // With itemCount 3, pages 0 and 1 move forward (1 goes to 2). On page 2, the last
            // page, NEXT ends the flow with RESULT_OK.
            if (binding.viewPager.currentItem < itemCount - 1) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                notifyDataSetChanged()
            } else {
                finishWithResult()
            }
        }
    }

    private fun finishWithResult() {
        setResult(
            RESULT_OK,
            Intent()
        )
        finish()
    }

    private fun onBackClick() {
        // If there is no adapter, BACK does nothing at all, not even finish.
        if (binding.viewPager.adapter != null) {
            if (binding.viewPager.currentItem > 0) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
                binding.viewPager.adapter!!.notifyDataSetChanged()
            } else {
                finish()
            }
        }
    }
}
