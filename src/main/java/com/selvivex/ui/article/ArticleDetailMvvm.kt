/*
 * Defines the contract between an article detail screen and its view model. The ViewModel exposes
 * read-only state for binding, takes loading, sharing, title and comment actions, and hears pager
 * movement as a ViewPager.OnPageChangeListener. The View answers with comment error prompts and
 * arrow updates.
 */
package com.selvivex.ui.article

import androidx.databinding.Observable
import androidx.viewpager.widget.ViewPager
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.error.NoInternetErrorHandler

interface ArticleDetailMvvm {

    interface ViewModel : MvvmViewModel<View>, ViewPager.OnPageChangeListener, NoInternetErrorHandler {
        // Observables
        val isLoading: Boolean
        val toolbarTitle: String
        val isSingleArticle: Boolean
        val isMultipleArticle: Boolean
        val isBottomNavVisible: Boolean
        val errorLoadingArticle: Boolean
        /**
         * Unlike the state above, this flag is writable, so callers can set it as well as read it.
         */
        var navigationArrowClicked: Boolean

        // Interactions
        fun setTitle(title: String)

        fun loadArticle(articleId: Long)
        fun loadMoreArticle(articleId: Long)

        fun shareArticle()

        fun setSingleArticle(article: ContentItem)
        fun setArticles(list: List<ContentItem>)

               fun clearCustomerProcessContentItem()

        fun showComments()
        fun onActivityResultAfterLogin()

        /**
         * Writable state, unlike the read-only observables above.
         */
        var thema: String
        var currentPosition: Int

        /**
         * Overrides of the data-binding Observable callbacks, so bound views can subscribe to
         * property changes.
         */
        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)

        /**
         * ViewPager.OnPageChangeListener callbacks, which the view model receives directly once it
         * is registered on a pager.
         */
        override fun onPageScrollStateChanged(state: Int)
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
        override fun onPageSelected(position: Int)
    }

    interface View : MvvmView {
        fun showCommentsNotLoggedInError()
        fun showCommentsNotEnabledError()
        /**
         * Arrow visibility comes with the current item's comment icon, comment count and colour.
         */
        fun updateArrows(hasLeftArrow: Boolean, hasRightArrow: Boolean, hasCommentIcon: Boolean, commentCount: Int, color: Int)
    }
}
