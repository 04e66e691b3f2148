/*
 * Callbacks for when feedback starts and ends, and whether the ad should close.
 */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

interface CustomerFeedbackListener {
    fun onFeedbackRequested()
    fun onFeedbackCompleted(shouldCloseAd: Boolean)
}
