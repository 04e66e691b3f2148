/*
 * Shows a single page in a full-screen WebView under a toolbar, taking the URL from the EXTRA_URL
 * string extra; the toolbar's close icon finishes the activity.
 */
package com.calbedex.android_sdk.ui.view

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.calbedex.android_sdk.R

internal class WebViewActivity : AppCompatActivity() {

    companion object {
        /**
         * Key for the URL string that callers put in the launching intent.
         */
        const val EXTRA_URL = "extra_url"
    }

    private fun onBackClicked(view: View) = finish()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_webview)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.calbedex_me_close_icon)
        toolbar.navigationContentDescription = "Back to stories"
        toolbar.setNavigationOnClickListener(::onBackClicked)

        val webView: WebView = findViewById(R.id.webView)
        val url = intent.getStringExtra(EXTRA_URL)

        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView; without a URL the page
        // stays blank.
        webView.webViewClient = WebViewClient()

        if (url != null) {
            supportActionBar?.subtitle = url
            webView.loadUrl(url)
        }
    }
}
