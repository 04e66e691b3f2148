/*
 * Sends a report for one comment with the reason the user typed, once the screen has supplied the
 * comment through setData. onReportClick rejects an empty reason with a toast. Otherwise it shows
 * progress and calls the API, then hides progress and shows a success or error dialog.
 */
package com.selvivex.ui.comment.report

import com.selvivex.BR
import android.content.Context
import android.widget.Toast

import com.selvivex.data.model.local.comments.CommentReportRequest
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.injection.qualifier.ApplicationContext
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseState
import com.selvivex.ui.base.viewmodel.RxBaseStateViewModel
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import timber.log.Timber

class ReportCommentViewModel(
	@ApplicationContext val context: Context,
	val navigator: Navigator,
	val api: ShorelineApi
) : RxBaseStateViewModel<ReportCommentMvvm.View, ReportCommentViewModel.State>(), ReportCommentMvvm.ViewModel {

	override var commentTitle: String = ""
		private set

	override var commentMessage: String = ""
		private set

	private var commentId: Int = 0

	override fun onReportClick() {
		if (state.reason.isEmpty()) {
			Toast.makeText(context, "Bitte geben Sie eine Nachricht ein", Toast.LENGTH_LONG).show()
		} else {
			view?.showProgress()
			// Results are observed on the main thread because both handlers touch the view; the
			// subscription is added to compositeDisposable so it is tracked with the view model.
			api.reportComment(commentId, CommentReportRequest(state.reason))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{ onCommentPosted() },
					{ throwable ->
						onCommentPostError(throwable)
						Timber.e(Exception("ENDPOINT: https://news-backend.example/api/v2/comments/$commentId/report", throwable))
					}
				)
				.addTo(compositeDisposable)
		}
	}

	private fun forceLogin() {
		view?.hideProgress()
		navigator.startActivity(AuthActivity.newInstance())
	}

	private fun onCommentPostError(e: Throwable) {
		view?.hideProgress()
		view?.showReportErrorDialog()
	}

	private fun onCommentPosted() {
		view?.hideProgress()
		view?.showReportSuccessDialog()
	}

	/**
	 * Nulls become empty strings, so the non-null title and message properties always hold text;
	 * notifyChange refreshes every bound field at once.
	 */
	override fun setData(title: String?, message: String?, commentId: Int) {
		this.commentTitle = title ?: ""
		this.commentMessage = message ?: ""
		this.commentId = commentId
		notifyChange()
	}

	@Parcelize
	class State : BaseState() {
		/**
		 * Because the field is ignored for parceling, a restored State starts with an empty
		 * reason; the delegate notifies BR.reason so bound views update.
		 */
		@IgnoredOnParcel
		@delegate:Transient
		var reason: String by NotifyPropertyChangedDelegate("", BR.reason)
	}
}
