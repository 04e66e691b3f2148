/*
 * The contract for the component holding reader pages: it exposes the physical issue and
 * single-page mode, moves the pager to an index, and takes notifications about page changes,
 * bookmarks and analytics.
 */
package com.valtalia.enews.reader

import android.view.MotionEvent

import com.valtalia.enews.activities.pageview.digital.PhysicalIssue

interface PagesContainer {
    val physicalIssueFromContainer: PhysicalIssue?
    val isSinglePageViewMode: Boolean
    fun updatePagerWihoutSkipPageSelected(pageIndex: Int)
    fun updatePager(pageIndex: Int)
    fun needToInterceptTouchEvents(event: MotionEvent?): Boolean
    fun updatePageNavigationHistoryItem()
    fun setBookmarkMenuItemEnable(pBookmarkMenuItemEnable: Boolean)
    fun notifyPagesChanged()
    fun notifyAnalyticsServiceForPageView()
    fun logicalPageSelected(verticalIndex: Int)
}
