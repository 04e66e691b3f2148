/*
 * Shows a screen for reporting one comment. It reads the comment's title, message and id from the
 * launching intent and passes them to the view model, which sends the report. The view model then
 * drives the UI through the View methods, showing a progress dialog while the request runs and
 * then a success or error dialog. The intent should carry the three EXTRA_ keys; a missing id
 * becomes 0.
 */
package com.selvivex.ui.comment.report

import android.app.ProgressDialog
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog

import com.selvivex.R
import com.selvivex.databinding.ActivityCommentReportBinding
import com.selvivex.ui.base.BaseActivity

class ReportCommentActivity : BaseActivity<ActivityCommentReportBinding, ReportCommentMvvm.ViewModel>(), ReportCommentMvvm.View {
	/**
	 * Holds only the most recently created dialog, so hideProgress dismisses that one and no
	 * earlier one.
	 */
	var progressDialog: ProgressDialog? = null

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		activityComponent().inject(this)
		setAndBindContentView(savedInstanceState, R.layout.activity_comment_report)
		setSupportActionBar(binding.toolbar)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
		}
		viewModel.setData(
			intent.getStringExtra(EXTRA_COMMENT_TITLE),
			intent.getStringExtra(EXTRA_COMMENT_MESSAGE),
			intent.getIntExtra(EXTRA_COMMENT_ID, 0)
		)

	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				finish()
				return true
			}
		}
		return super.onOptionsItemSelected(item)
	}

	override fun showProgress() {
		progressDialog = ProgressDialog(this)
		progressDialog?.setMessage(resources.getString(com.selvivex.R.string.please_wait))
		progressDialog?.isIndeterminate = true
		progressDialog?.show()
	}

	override fun hideProgress() {
		progressDialog?.dismiss()
	}

	override fun showReportErrorDialog() {
		AlertDialog.Builder(this).apply {
			setTitle(R.string.comment_report_error_title)
			setMessage(R.string.comment_report_error_message)
			setNeutralButton(android.R.string.ok, null)
		}.show()
	}

	/**
	 * Unlike the error dialog, whose OK only closes the dialog so the user can try again, OK here
	 * also finishes the activity.
	 */
	override fun showReportSuccessDialog() {
		AlertDialog.Builder(this).apply {
			setTitle(com.selvivex.R.string.comment_report_success_title)
			setMessage(R.string.comment_report_success_message)
			setNeutralButton(android.R.string.ok) { _, _ ->
				finish()
			}
		}.show()
	}

	companion object {
		val EXTRA_COMMENT_TITLE = "commentTitle"
		val EXTRA_COMMENT_MESSAGE = "commentMessage"
		val EXTRA_COMMENT_ID = "commentId"
	}
}
