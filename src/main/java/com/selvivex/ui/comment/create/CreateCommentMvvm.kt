/*
 * Contract for the comment-writing screen: the view model holds the header text, the target ids
 * and the send logic, and the view shows progress and the outcome dialogs.
 */
package com.selvivex.ui.comment.create

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.StateMvvmViewModel

interface CreateCommentMvvm {
    interface ViewModel : StateMvvmViewModel<View, CreateCommentViewModel.State> {
        val title: String
        val kicker: String
        fun setData(kicker: String, title: String, contentItemId: Int, commentId: Int?)
        fun onSendClick()
    }

    interface View : MvvmView {
        fun showCommentSuccessDialog()
        fun showCommentErrorDialog()
        fun showProgress()
        fun hideProgress()
    }
}
