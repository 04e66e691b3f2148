/*
 * Shows the feedback form, optionally prefilled with a rating passed as a float under EXTRA_RATING
 * inside the Navigator.EXTRA_ARG bundle. The send menu item asks the view model to submit. The
 * view model answers with submitFeedbackFailed, which shows a toast and keeps the form open, or
 * with submitFeedbackSuccessful, which closes the screen.
 */
package com.selvivex.ui.feedback.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import com.selvivex.R
import com.selvivex.databinding.ActivityFeedbackBinding
import com.selvivex.ui.base.BaseActivity
import com.selvivex.ui.base.navigator.Navigator

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, FeedbackMvvm.ViewModel>(), FeedbackMvvm.View {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		activityComponent().inject(this)

		setAndBindContentView(savedInstanceState, R.layout.activity_feedback)
		setSupportActionBar(binding.toolbar)
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)
		supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)

		intent.getBundleExtra(Navigator.EXTRA_ARG).let { bundle ->
			if (bundle.containsKey(EXTRA_RATING)) {
				viewModel.setRating(bundle.getFloat(EXTRA_RATING))
			}
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_feedback, menu)
		return super.onCreateOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
		android.R.id.home -> {
			finish()
			true
		}
		R.id.send -> true.also { viewModel.submitFeedback() }
		else -> super.onOptionsItemSelected(item)
	}

	override fun submitFeedbackFailed() {
		Toast.makeText(this, getString(com.selvivex.R.string.feedback_submit_fail), Toast.LENGTH_SHORT).show()
	}

	override fun submitFeedbackSuccessful() {
		finish()
	}

	companion object {

		const val EXTRA_RATING = "rating"

	}
}
