/*
 * A web client for inline videos that keeps every link inside the WebView and guards against loss
 * of the renderer process.
 */
package com.selvivex.ui.article.flexmodule

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class InlineVideoWebViewClient() : WebViewClient() {
    /**
     * Returning false lets the WebView load each requested URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = false

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // An exception from the default handling is logged, and true is returned, which reports
        // the loss as handled.
        return try {
            super.onRenderProcessGone(view, detail)
        } catch (e: Exception) {
            Timber.e(e)
            true
        }
    }
}
