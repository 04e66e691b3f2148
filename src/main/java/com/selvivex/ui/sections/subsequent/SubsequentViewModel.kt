/*
 * Backs a subsequent-article row. update stores a SubsequentSectionItem together with its content
 * item and article list, then refreshes all bindings. onClick tracks the click and opens
 * ArticleActivity with the whole list and the row's position in it. Because contentItem is
 * lateinit, onClick relies on update having run first.
 */
package com.selvivex.ui.sections.subsequent

import android.content.res.Resources
import android.os.Bundle

import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.SubsequentSectionItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.article.ArticleActivity
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.sections.base.BaseContentItemViewModel
import com.selvivex.ui.tracking.ArticleEvent
import com.selvivex.util.extensionfunctions.putParcelableList

@PerViewHolder
open class SubsequentViewModel(
        res: Resources,
        private val navigator: Navigator
) : BaseContentItemViewModel<SubsequentMvvm.View>(res), SubsequentMvvm.ViewModel {

    override lateinit var contentItem: ContentItem
    /**
     * This is a default item until update replaces it; onClick reads its position and thema.
     */
    var subsequentSectionItem = SubsequentSectionItem()
    var articles: List<ContentItem> = listOf()

    override fun onClick() {
        tracker.trackArticle(ArticleEvent.CLICK_ARTICLE, contentItem, subsequentSectionItem.position)

        navigator.startActivity(ArticleActivity::class.java, Bundle().apply {
            putInt("position", subsequentSectionItem.position)
            putParcelableList("articles", articles)
            putString("EXTRA_TRACKING_PATH", subsequentSectionItem.thema)
        })
    }


    override fun update(section: SectionItem) {
        (section as? SubsequentSectionItem)?.let {
            subsequentSectionItem = it
            contentItem = it.contentItem
            articles = it.articles
            // The fields above are plain properties with no notifications of their own, so a
            // single notifyChange refreshes every binding at once.
            notifyChange()
        }
    }
}
