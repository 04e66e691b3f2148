package com.valtalia.enews.activities.narticleview.mediafullscreen

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import app.resources.ViewIds

/**
 * Moves article media between its place in the article (the normal-size container) and full
 * screen (the full-screen container). At most one media view is full screen at a time.
 */
object MediaFullScreenController {
    const val FULL_SCREEN_DARK_OVERLAY_TAG = "darkOverLay"

    private var fullScreenViewContainer: FullScreenViewContainer? = null
    private var normalSizeViewContainer: ArticleViewComponentContainer? = null
    private var fullScreenPosition = -1

    fun setup(fullScreenContainer: FullScreenViewContainer, normalSizeContainer: ArticleViewComponentContainer?) {
        fullScreenViewContainer = fullScreenContainer
        normalSizeViewContainer = normalSizeContainer
    }

    fun isMediaFullScreenNow(): Boolean = fullScreenPosition >= 0

    /** Puts a dark overlay over the activity's content, under the media about to be shown full screen. */
    fun addFullScreenBackground(mediaViewGroup: View, activity: Activity?) {
        val content = activity?.findViewById<FrameLayout>(ViewIds.content_frame) ?: return
        if (content.findViewWithTag<View>(FULL_SCREEN_DARK_OVERLAY_TAG) != null) return
        val overlay = View(mediaViewGroup.context).apply {
            tag = FULL_SCREEN_DARK_OVERLAY_TAG
            setBackgroundColor(Color.BLACK)
            isClickable = true
        }
        content.addView(overlay, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    fun startFullScreenView(fullScreenView: View, position: Int) {
        fullScreenViewContainer?.addToFullScreen(fullScreenView)
        fullScreenPosition = position
    }

    /** Asks the article pager to take the full-screen media back to its place. */
    fun requestNormalSizeViewContainerToStopFullScreen() {
        if (isMediaFullScreenNow()) normalSizeViewContainer?.requestStoppingFullScreen(fullScreenPosition)
    }

    fun requestFullScreenViewContainerToRemoveFullScreen(fullScreenView: View) {
        fullScreenViewContainer?.removeFromFullScreen(fullScreenView)
        fullScreenPosition = -1
    }

    fun cleanUP() {
        fullScreenViewContainer = null
        normalSizeViewContainer = null
        fullScreenPosition = -1
    }
}
