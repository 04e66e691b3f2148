/*
 * Holds the state of one lead section and opens the article screen when the section is clicked.
 * update() copies the section's content item and article list into fields, and onClick() reads
 * them for tracking and for the bundle sent to ArticleActivity. Because contentItem is lateinit,
 * update must run with a LeadSectionItem before onClick is called.
 */
package com.selvivex.ui.sections.lead

import android.content.res.Resources
import android.os.Bundle
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.data.model.local.section.LeadSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.article.ArticleActivity
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.sections.base.BaseContentItemViewModel
import com.selvivex.ui.tracking.ArticleEvent
import com.selvivex.util.extensionfunctions.putParcelableList

@PerViewHolder
open class LeadViewModel(
    res: Resources,
    private val navigator: Navigator
) : BaseContentItemViewModel<LeadMvvm.View>(res),
    LeadMvvm.ViewModel {

    override lateinit var contentItem: ContentItem
    private var leadSectionItem = LeadSectionItem()
    private var articles: List<ContentItem> = emptyList()

    override fun onClick() {
        // indexOf returns -1 when contentItem is not in articles.
        tracker.trackArticle(ArticleEvent.CLICK_ARTICLE, contentItem, articles.indexOf(contentItem))

        navigator.startActivity(
            ArticleActivity::class.java,
            Bundle().apply {
                // The start position is fixed at 0, while the tracked index comes from
                // contentItem's place in articles.
                putInt("position", 0)
                putParcelableList("articles", articles)
                putString("EXTRA_TRACKING_PATH", leadSectionItem.thema)
            }
        )
    }

    override fun update(section: SectionItem) {
        // Sections of any other type are ignored, so earlier state stays and no change is
        // signalled.
        if (section is LeadSectionItem) {
            leadSectionItem = section
            contentItem = leadSectionItem.contentItem
            articles = leadSectionItem.articles
            notifyChange()
        }
    }
}
