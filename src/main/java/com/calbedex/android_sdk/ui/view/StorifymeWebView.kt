/*
 * Sets up a WebView for story playback: JavaScript, DOM and database storage, wide viewport,
 * default caching and autoplay without a user gesture are switched on, and the renderer keeps
 * important priority even when hidden. Callers then attach a client and the JavaScript bridge,
 * apply text zoom, and call release when done.
 */
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import com.calbedex.android_sdk.ui.slider.StorifymeJavaScriptInterface

internal class StorifymeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs, 0) {

    private val jsInterfaceName = "Android"
    var isFontScaledEnabled: Boolean = false

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            @Suppress("DEPRECATION")
            databaseEnabled = true
            loadsImagesAutomatically = true
            cacheMode = WebSettings.LOAD_DEFAULT
            mediaPlaybackRequiresUserGesture = false
        }
        setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false)
    }

    fun setWebViewClient(customWebViewClient: CustomWebViewClient) {
        super.setWebViewClient(customWebViewClient)
    }

    fun addJsInterface(storifymeJavaScriptInterface: StorifymeJavaScriptInterface) {
        addJavascriptInterface(storifymeJavaScriptInterface, jsInterfaceName)
    }

    /**
     * System text zoom is kept only when font scaling is enabled and the device scale is above
     * 1.0; every other case pins zoom at 100%, so scale 1.3 with the flag off still gives 100.
     */
    fun setAccessibilityTextZoom() {
        val fontScale = context.resources.configuration.fontScale > 1.0f
        if (isFontScaledEnabled && fontScale) return

        settings.textZoom = 100
    }

    /**
     * Clean up all the resources that webview is using
    */
    fun release() {
        removeJavascriptInterface(jsInterfaceName)
        removeAllViews()
        destroy()
    }
}
