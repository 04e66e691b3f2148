/*
 * Contract between one comment row's view model and the view holder showing it. The adapter feeds
 * update on every bind. The view model turns the comment into display strings and flags, handles
 * the row's buttons, and calls back through View to insert rows below itself or show snackbars.
 */
package com.selvivex.ui.comment.adapter

import android.text.Spanned
import androidx.annotation.StringRes
import com.selvivex.data.model.remote.comments.UserComment
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.StateMvvmViewModel

interface CommentListItemMvvm {
    interface ViewModel : StateMvvmViewModel<View, CommentListItemViewModel.CommentState> {
        val level: Int
        val title: Spanned
        val text: Spanned
        val time: String
        val username: String
        val upvotes: String
        val downvotes: String
        val moreRepliesText: String
        val isLast: Boolean
        val isNewLevel: Boolean
        val isUsernameHighlighted: Boolean
        val isRepliesVisible: Boolean
        /**
         * last and newLevel come from the adapter's comparison of this row's level with its
         * neighbours' levels.
         */
        fun update(comment: UserComment, itemContentId: Int, last: Boolean, newLevel: Boolean)
        fun onThumbsUpClick(view: android.view.View)
        fun onThumbsDownClick(view: android.view.View)
        fun onMoreClick(view: android.view.View?)
        fun minimizeActionButtons(): Boolean
        fun onReportClick(view: android.view.View)
        fun onReplyClick(view: android.view.View?)
        fun onMoreRepliesClick(view: android.view.View?)
    }

    interface View : MvvmView {
        fun notifyItemsInserted(count: Int)
        fun showErrorSnackbar(@StringRes messageRes: Int)
        fun showSuccessSnackbar(@StringRes messageRes: Int)
        /**
         * Variant with an action button whose clicks go to onClickListener.
         */
        fun showErrorSnackbar(@StringRes messageRes: Int, @StringRes actionRes: Int, onClickListener: android.view.View.OnClickListener)
    }
}
