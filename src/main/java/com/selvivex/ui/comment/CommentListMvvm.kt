/*
 * Contract between the comment list screen and its view model. The view resets paging and toggles
 * toolbar collapsing. The view model exposes header texts, colours and the list adapter, and
 * reacts to paging, refresh, new-comment clicks and activity results.
 */
package com.selvivex.ui.comment

import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.StateMvvmViewModel
import com.selvivex.ui.comment.adapter.CommentListAdapter
import com.selvivex.ui.error.NoInternetErrorHandler

import androidx.databinding.Observable

interface CommentListMvvm {
    interface View : MvvmView {
        fun resetLoadMoreListener()
        fun setCollapsingEnabled(collapsing: Boolean)
    }

    interface ViewModel : StateMvvmViewModel<View, CommentListViewModel.CommentsState>, NoInternetErrorHandler {
        /**
         * Called by the activity from onCreate with the launch extras.
         */
        fun setData(item: ContentItem, kicker: String, title: String, contentId: Int, color: Int)
        val kicker: String
        val title: String
        val fabColor: Int
        val color: Int
        val adapter: CommentListAdapter
        fun onNewCommentClick()
        fun loadNextPage()
        fun refresh()
        fun onActivityResult()

        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    }
}
