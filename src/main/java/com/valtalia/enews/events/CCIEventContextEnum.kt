/*
 * Enumerates the places an event can come from: the portal, the reader's page, article, article
 * list, crop, overview and scrubber views, the downloaded and bookmark collections, background
 * actions and archive search.
 */
package com.valtalia.enews.events

/**
 * CCIEventContextEnum,
 * enum representing different event contexts.
 */
enum class CCIEventContextEnum {
    CCIEventContextAppKitPortalView,
    CCIEventContextEmbedKitReaderView,
    CCIEventContextEmbedKitPageView,
    CCIEventContextEmbedKitArticleView,
    CCIEventContextEmbedKitArticleListView,
    CCIEventContextEmbedKitCropView,
    CCIEventContextEmbedKitIssueOverviewView,
    CCIEventContextEmbedKitScrubberView,
    CCIEventContextNetworkingDownloadedCollectionView,
    CCIEventContextBookmarkSaveView,
    CCIEventContextBookmarkCollectionView,
    CCIEventContextBackgroundAction,
    CCIEventContextArchiveSearchView
}
