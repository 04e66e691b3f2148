/*
 * Defines the contract between the overview screen and its view model. The activity implements
 * View and receives state and navigation calls. ViewModel exposes the adapter and screen state and
 * accepts the toolbar actions.
 */
package com.selvivex.ui.article.diashow.overview

import android.content.Intent
import androidx.annotation.StringRes
import androidx.databinding.Observable
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.ui.article.diashow.GalleryManager
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface DiashowOverviewMvvm {
    interface View : MvvmView {
        fun setBookmarked(bookmarked: Boolean)
        fun setCommentingEnabled(isEnabled: Boolean)
        /**
         * Receives the tapped item's holder so the detail slideshow can open on it.
         */
        fun startDiashow(galleryHolder: GalleryManager.GalleryHolder)
        fun startIntent(intent: Intent)
        fun showCommentScreen(contentItem: ContentItemDto)
        fun showCommentsNotEnabledError()
        fun showCommentsNotLoggedInError()

        fun finishActivity()

        fun showAlert(
            @StringRes
            messageRes: Int,
            @StringRes
            positiveButtonRes: Int,
            positiveAction: Runnable
        )
    }

    interface ViewModel : MvvmViewModel<View> {
        /**
         * The grid adapter, whose taps the view model can observe via onAction.
         */
        val adapter: DiashowItemAdapter
        val isArticle: Boolean
        val title: String
        val isLoading: Boolean

        /**
         * loadData fetches by id; setData uses an item already in memory.
         */
        fun loadData(itemId: Int)
        fun setData(contentItemDto: ContentItemDto)
        fun shareGallery()
        fun bookmarkClick()
        fun showComments()

        /**
         * Redeclared from the data binding Observable so the binding can watch the view model's
         * properties.
         */
        override fun addOnPropertyChangedCallback(onPropertyChangedCallback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(onPropertyChangedCallback: Observable.OnPropertyChangedCallback)
    }

}
