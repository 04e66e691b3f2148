/*
 * Waits for a layout pass in which the StoriesView is shown, runs its pending visibility callback
 * once, then unregisters itself.
 */
package com.calbedex.android_sdk.ui.view

import android.view.ViewTreeObserver

class VisibilityLayoutListener(private val view: StoriesView) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.isShown) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            view.visibilityUpdater?.invoke()
            view.visibilityUpdater = null
        }
    }

}
