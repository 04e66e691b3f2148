/*
 * A web client for inline live streams that handles loss of the renderer process.
 */
package com.selvivex.ui.article.flexmodule

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class InlineLiveStreamWebViewClient : WebViewClient() {
    /**
     * Returns the default result when it succeeds; if it throws, the error is logged and true
     * reports the renderer loss as handled.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?) =
        try {
            super.onRenderProcessGone(view, detail)
        } catch (e: Exception) {
            Timber.e(e)
            true
        }
}
