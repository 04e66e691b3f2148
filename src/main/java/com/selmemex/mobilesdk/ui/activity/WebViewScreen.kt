package com.selmemex.mobilesdk.ui.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.selmemex.mobilesdk.R

/**
 * Activity that displays an embedded web page using a [WebView].
 *
 * The URL is passed in the launching Intent under the "privacy_url" extra.
 *
 * WebView settings configured:
 * - JavaScript enabled
 * - DOM storage enabled
 * - Wide viewport and overview mode enabled
 */
internal class WebViewScreen : AppCompatActivity() {

    /**
     * Initializes the WebView screen.
     *
     * Sets up WebView behavior and loads the URL passed in the launching Intent.
     *
     * @param savedInstanceState Standard activity lifecycle state (may be null).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.lr_privacy_manager_webview_screen)

        intent?.let {
            // The launching Intent must carry "privacy_url"; a missing extra throws here.
            pageUrl = it.getStringExtra("privacy_url")!!
        }

        // Settings are applied before loadUrl so the first page load uses them.
        findViewById<WebView>(R.id.pmWebView).settings.apply {
            javaScriptEnabled = true
            // Together with useWideViewPort, this zooms out so the page's width fits the screen.
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
        }

        findViewById<WebView>(R.id.pmWebView).loadUrl(pageUrl)
    }

    /** URL of the page to load inside the WebView. */
    lateinit var pageUrl: String
}
