/*
 * Shows the page whose address comes from the launching intent's extras under KEY_URL in a WebView
 * with JavaScript enabled. A toolbar navigation click closes the screen. If the WebView's renderer
 * process dies, the inner client finishes the activity instead of letting the crash spread.
 */
package com.selvivex.ui.web

import android.os.Bundle
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import at.florianschuster.control.bind
import com.selvivex.R
import com.selvivex.databinding.ActivitySimpleWebviewBinding
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.viewBinding
import kotlinx.coroutines.flow.launchIn
import reactivecircus.flowbinding.appcompat.navigationClicks
import timber.log.Timber

class SimpleWebviewActivity : AppCompatActivity() {
    val binding by viewBinding(ActivitySimpleWebviewBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before binding is first read, because
        // ActivitySimpleWebviewBinding::bind attaches to views that are already inflated.
        setContentView(R.layout.activity_simple_webview)
        launchWhenResumedCancelWhenPaused {
            binding.toolbar.navigationClicks().bind { finish() }.launchIn(this)
        }
        // This is null when the intent has no extras or no URL string, and then nothing is loaded.
        val url = intent.extras?.getString(KEY_URL)
        binding.webView.webViewClient = MyWebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        url?.also(binding.webView::loadUrl)
    }

    inner class MyWebViewClient : WebViewClient() {
        /**
         * Default handling lets the app process be killed when the renderer dies, so the screen
         * with the dead WebView is closed instead and true is returned.
         */
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail): Boolean {
            try {
                super.onRenderProcessGone(view, detail)
                finish()
            } catch (e: Exception) {
                // If the super call or finish throws, the error is only logged, and true is still
                // returned.
                Timber.e(e)
            }
            return true // crash is handled, keep the app running
        }
    }

    companion object {
        public const val KEY_URL: String = "URL"
    }

}
