/*
 * The contract a reader screen fulfils so other parts can show, hide or toggle its scrubber and
 * bars, jump to pages, open the article view and handle widgets and taps.
 */
package com.valtalia.enews.reader

import com.valtalia.enews.model.Page

interface IReaderView {
    fun showScrubberAndMenubar()

    fun hideScrubberAndMenubar()

    fun hideActionBar()

    fun toggleScrubberAndMenubar()

    fun gotoPage(pageId: String)

    fun showArticleView(
        pSkipSetCurrentPage: Boolean,
        pHasArticleId: Boolean,
    )

    fun toggleScrubber()

    fun scrubberHasShown(): Boolean

    fun doJump(page: Page)

    fun hasResourcesForLandscapePage(pageIndex: Int): Boolean

    fun tryToShowWidget(widgetId: String)

    fun tapOnNonClickableArea()

    /**
     * Whether an article is shown as text or as a cutout.
     */
    enum class ARTICLE_VIEW_TYPE {
        TEXT,
        CUTOUT,
    }
}
