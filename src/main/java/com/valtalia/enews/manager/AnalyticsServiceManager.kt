/*
 * Sends page-view events to AnalyticsService, skipping repeats: article, portal and page views
 * each remember the last value they sent and report only when it changes. The three trackers keep
 * separate memories, so an article view does not reset the page-view check. initiate clears all
 * three, so the next call of each tracker reports again.
 */
package com.valtalia.enews.manager

import com.valtalia.enews.util.AnalyticsService

object AnalyticsServiceManager {
    private var mCCIPageIndex = -1
    private var mArticleScreenName = ""
    private var mPortalScreenName = ""

    fun initiate() {
        mCCIPageIndex = -1
        mArticleScreenName = ""
        mPortalScreenName = ""
    }

    fun trackArticleView(pScreenName: String) {
        if (mArticleScreenName != pScreenName) {
            mArticleScreenName = pScreenName
            AnalyticsService.trackPageView(pScreenName)
        }
    }

    fun trackPageView(
        pCCIPageIndex: Int,
        pStatisticsDescription: String?,
        pPortrait: Boolean
    ) {
        // Only the page index decides whether to report, so the same index with a new description
        // or orientation sends nothing.
        if (pCCIPageIndex != mCCIPageIndex) {
            mCCIPageIndex = pCCIPageIndex
            // E.g. index 3, description "Sport" and portrait report "PageView Sport?portrait".
            val screenNameTemplate = "%s %s?%s"
            AnalyticsService.trackPageView(
                String.format(
                    screenNameTemplate,
                    "PageView",
                    pStatisticsDescription,
                    if (pPortrait) "portrait" else "landscape"
                )
            )
        }
    }

    fun trackPortalView(pScreenName: String) {
        if (mPortalScreenName != pScreenName) {
            mPortalScreenName = pScreenName
            AnalyticsService.trackPageView(pScreenName)
        }
    }
}
