/*
 * Lists the actions an event can name, as constants with no fields or methods, grouped by prefix:
 * portal, networking for downloaded-issue management, page reader, zoom, crop, article view,
 * search and scrubber. No constant carries a value, so each is known only by its name and its
 * ordinal, and the ordinal follows declaration order. Inserting a constant shifts the ordinal of
 * every constant after it. Renaming one changes what name() returns and what valueOf() accepts.
 */
package com.valtalia.enews.events

/**
 * CCIEventActionEnum,
 * enum representing different event actions.
 */
enum class CCIEventActionEnum() {
    /**
     * Portal actions: asking for an issue download, and clicks on a publication or an issue.
     */
    CCIEventActionPortalIssueDownloadRequest,
    CCIEventActionPortalPublicationClicked,
    CCIEventActionPortalIssueClicked,

    /**
     * Networking actions: locking, selecting and deleting downloaded issues, turning edit mode on
     * and off, and the action sheet for an incomplete issue with its delete, pause, resume, show
     * and cancel choices.
     */
    CCIEventActionNetworkingLockIssue,
    CCIEventActionNetworkingUnlockIssue,
    CCIEventActionNetworkingDeleteIssuesAlertConfirm,
    CCIEventActionNetworkingDeleteIssuesAlertCancel,
    CCIEventActionNetworkingSelectIssue,
    CCIEventActionNetworkingDeselectIssue,
    CCIEventActionNetworkingDeleteButtonClick,
    CCIEventActionNetworkingEditModeOnButtonClick,
    CCIEventActionNetworkingEditModeOffButtonClick,
    CCIEventActionNetworkingOpenCompleteIssue,
    CCIEventActionNetworkingOpenIncompleteIssueActionSheet,
    CCIEventActionNetworkingIncompleteIssueActionSheetDelete,
    CCIEventActionNetworkingIncompleteIssueActionSheetPause,
    CCIEventActionNetworkingIncompleteIssueActionSheetResume,
    CCIEventActionNetworkingIncompleteIssueActionSheetShow,
    CCIEventActionNetworkingIncompleteIssueActionSheetCancel,

    /**
     * Page reader actions: the scrubber and fullscreen buttons, views of normal, interstitial and
     * ad pages, page swipes, and adhesion and clickable ads.
     */
    CCIEventActionEmbedKitPagesScrubberButtonClick,
    CCIEventActionEmbedKitPagesFullscreenModeOnButtonClick,
    CCIEventActionEmbedKitPagesFullscreenModeOffButtonClick,
    CCIEventActionEmbedKitPagesPageView,
    CCIEventActionEmbedKitPagesInterstitialPageView,
    CCIEventActionEmbedKitPageSwipe,
    CCIEventActionEmbedKitPagesInterstitialAdPageView,
    CCIEventActionEmbedKitPagesAdhesionAd,
    CCIEventActionEmbedKitPagesClickableAd,


    /**
     * Zoom by double tap or pinch in both directions, an article click on a page, and fitting a
     * page to width or height.
     */
    CCIEventActionEmbedKitPageZoomDoubleTapOut,
    CCIEventActionEmbedKitPageZoomDoubleTapIn,
    CCIEventActionEmbedKitPageZoomPinchOut,
    CCIEventActionEmbedKitPageZoomPinchIn,
    CCIEventActionEmbedKitPageArticleClick,
    CCIEventActionEmbedKitPagesFitToWidth,
    CCIEventActionEmbedKitPagesFitToHeight,

    /**
     * Crop flow, from the crop button through sharing, completing or cancelling, to reset, back,
     * aspect ratio and rotation in either direction.
     */
    CCIEventActionEmbedKitPagesCropButtonClick,
    CCIEventActionEmbedKitCropShareButtonClick,
    CCIEventActionEmbedKitCropShareComplete,
    CCIEventActionEmbedKitCropComplete,
    CCIEventActionEmbedKitCropShareCancel,
    CCIEventActionEmbedKitCropResetButtonClick,
    CCIEventActionEmbedKitCropCancelButtonClick,
    CCIEventActionEmbedKitCropBackButtonClick,
    CCIEventActionEmbedKitCropAspectRatioButtonClick,
    CCIEventActionEmbedKitCropRotateClockwiseButtonClick,
    CCIEventActionEmbedKitCropRotateCounterclockwiseButtonClick,


    /**
     * Article reading, sharing, printing, text size, the read-out-loud controls, bookmarks, the
     * article list, the issue overview, group and section navigation, and the side and bottom
     * menus.
     */
    CCIEventActionEmbedKitArticleView,
    CCIEventActionEmbedKitArticleeSwipe,
    CCIEventActionEmbedKitArticleClose,
    CCIEventActionEmbedKitArticleShareButtonClick,
    CCIEventActionEmbedKitArticleShareComplete,
    CCIEventActionEmbedKitArticleShareCancel,
    CCIEventActionEmbedKitArticleOpenFullscreenMediaGallery,
    CCIEventActionEmbedKitArticlePrintButtonClick,
    CCIEventActionEmbedKitArticleTextSizeChange,
    CCIEventActionEmbedKitArticleReadOutLoudButtonClick,
    CCIEventActionEmbedKitReadOutLoudPlay,
    CCIEventActionEmbedKitReadOutLoudPause,
    CCIEventActionEmbedKitReadOutLoudStop,
    CCIEventActionEmbedKitReadOutLoudPrev,
    CCIEventActionEmbedKitReadOutLoudNext,
    CCIEventActionEmbedKitReadOutLoudPlayThisArticle,
    CCIEventActionEmbedKitArticleBookmarkButtonClick,
    CCIEventActionEmbedKitArticleListDragView,
    CCIEventActionEmbedKitArticleListCellClick,
    CCIEventActionEmbedKitIssueOverviewDragView,
    CCIEventActionEmbedKitIssueOverviewPageClick,
    CCIEventActionEmbedKitGroupNavigation,
    CCIEventActionEmbedKitSectionNavigation,
    CCIEventActionEmbedKitShowOverview,
    CCIEventActionEmbedKitTabBarButtonClickArticleList,
    CCIEventActionEmbedKitShowAllPages,
    CCIEventActionEmbedKitShowArticleList,
    CCIEventActionEmbedKitShowBookmarkList,
    CCIEventActionEmbedKitShowScrubber,
    CCIEventActionEmbedKitSideMenuBookmarkClick,
    CCIEventActionEmbedKitSideMenuDownloadedClick,
    CCIEventActionEmbedKitBottomMenuClick,

    /**
     * Search and the scrubber page click come last, so adding constants above them shifts their
     * ordinals.
     */
    CCIEventActionSearchKitSearchClicked,

    CCIEventActionEventKitScrubberViewPageClicked,
}
