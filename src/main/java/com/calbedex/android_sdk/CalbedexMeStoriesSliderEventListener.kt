package com.calbedex.android_sdk

/**
 * Base is a no-op. It receives calls from CalbedexMe.showNotification.
 */
open class CalbedexMeStoriesSliderEventListener {
    open fun showNotification(title: String, message: String?, duration: Double) {}
}
