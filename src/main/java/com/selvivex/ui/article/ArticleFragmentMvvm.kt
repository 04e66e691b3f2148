/*
 * Declares the contract between the article screen's view and view model: the view toggles a
 * progress bar, removes overscroll behavior and renders content with its article data.
 */
package com.selvivex.ui.article

import com.selvivex.data.model.local.article.ArticleData
import com.selvivex.data.model.local.article.Content
import com.selvivex.ui.base.view.MvvmView

interface ArticleFragmentMvvm {
    interface View : MvvmView {
        fun showProgressBar()
        fun hideProgressBar(animate: Boolean)
        fun removeOverscrollBehavior()
        fun showContent(content: List<Content>, articleData: ArticleData)
    }

    interface ViewModel {
        companion object{
            const val REQUEST_CODE_EC_LOCK = 7467
        }
    }
}
