/*
 * Contract for the comment report screen: the view passes comment data and report clicks to the
 * view model, which answers through the View's progress and result dialogs.
 */
package com.selvivex.ui.comment.report

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.StateMvvmViewModel

interface ReportCommentMvvm {
	interface View : MvvmView {
		fun showProgress()
		fun hideProgress()

		fun showReportErrorDialog()
		fun showReportSuccessDialog()
	}

	interface ViewModel : StateMvvmViewModel<View, ReportCommentViewModel.State> {
		fun onReportClick()
		fun setData(title: String?, message: String?, commentId: Int)
		val commentMessage: String
		val commentTitle: String
	}
}
