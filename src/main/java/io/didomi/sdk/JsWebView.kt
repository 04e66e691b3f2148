/*
 * Wraps a WebView that loads a bundled web SDK page and links it with the notice model. The
 * constructor uses the model it is given, or injects one when Didomi is ready, and only once a
 * model is set does it register itself as the model's webView and apply the settings.
 * addJavascriptInterface exposes a native object to the page as "androidInterface", installs
 * clients that log page errors, send non-SDK links to other apps and inject the init script once
 * loading finishes, and then loads the page. onScriptResult runs script only after pageLoaded is
 * true, posting it to the main thread.
 */
package io.didomi.sdk

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import javax.inject.Inject

internal class JsWebView(private var webView: WebView?, model: NoticeViewModel? = null) :
    JsCallback {

    @Inject
    lateinit var model: NoticeViewModel

    /**
     * Set to true in onPageFinished and back to false when addJavascriptInterface finds no
     * WebView; onScriptResult drops scripts while it is false.
     */
    var pageLoaded: Boolean = false

    init {
        if (model != null) {
            // Use the model that was passed to the constructor.
            this.model = model
        } else {
            // Obtain the model from dependency injection.
            val didomi = Didomi.getInstance()
            if (didomi.isReady) {
                didomi.component.visit(this)
            }
        }
        // If Didomi was not ready and no model was passed, the model stays unset and neither the
        // back-reference nor the settings are applied.
        if (this::model.isInitialized) {
            this.model.webView = this
            configureSettings()
        }
    }

    private fun configureSettings() {
        webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_DEFAULT
            // Security settings
            allowContentAccess = false
            allowFileAccess = false
            // The file URL flags are set only up to Android Q (API 29).
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
            }
            safeBrowsingEnabled = true
        }
    }

    /**
     * After this call, webView is null, so later calls to addJavascriptInterface or onScriptResult
     * do nothing with a WebView.
     */
    fun destroy() {
        model.webView = null
        webView?.removeJavascriptInterface("androidInterface")
        webView?.settings?.apply {
            domStorageEnabled = false
        }
        webView = null
    }

    /**
     * Interface whose methods are called from the Javascript scope as native callbacks
     */
    fun attachNoticeInterface() {
        // The callbacks drive a fixed sequence: notice shown asks the page to show preferences,
        // preferences shown toggles the first slider, and a purpose agree or disagree, or a
        // missing slider, marks the web SDK cached and tears this wrapper down.
        addJavascriptInterface(object {
            fun markCachedAndDestroy() {
                // Mark the preloaded SDK as cached
                model.markWebSdkCached()
                // Destroy this instance on the main thread
                webView?.let { webView ->
                    val handler = Handler(webView.context.mainLooper)
                    // JavascriptInterface methods are called on a WebView background thread, so
                    // destroy is posted to the main looper.
                    handler.post {
                        destroy()
                    }
                }
            }

            @JavascriptInterface
            fun onNoticeShown() {
                onScriptResult("showPreferences();")
            }

            @JavascriptInterface
            fun onPreferencesClickPurposeAgree(purposeId: String) {
                markCachedAndDestroy()
            }

            @JavascriptInterface
            fun onPreferencesClickPurposeDisagree(purposeId: String) {
                markCachedAndDestroy()
            }

            @JavascriptInterface
            fun onPreferencesShown() {
                onScriptResult("toggleFirstSlider();")
            }

            @JavascriptInterface
            fun onSliderNotPresent() {
                markCachedAndDestroy()
            }
        })
    }

    /**
     * The clients must be set before loadUrl so that onPageFinished, and with it the init script
     * built for the given version, is seen for this load.
     */
    fun addJavascriptInterface(javaScriptInterface: Any, version: Int? = null) {
        webView?.let {
            it.addJavascriptInterface(javaScriptInterface, "androidInterface")
            it.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            it.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    // Only messages at the ERROR level are logged.
                    if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                        logJavascriptError(consoleMessage.message())
                    }
                    return super.onConsoleMessage(consoleMessage)
                }
            }
            it.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request gives an empty URL, which still goes through the SDK URL
                    // check.
                    return openExternalUrl(request?.url?.toString() ?: "")
                }

                @Suppress("DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return openExternalUrl(url ?: "")
                }

                /**
                 * Inject the init script once the page has loaded
                 */
                override fun onPageFinished(view: WebView, url: String) {
                    // pageLoaded is set first, because onScriptResult skips any script while it is
                    // false, and the init script would be lost.
                    pageLoaded = true
                    onScriptResult(model.buildInitScript(version))
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    val errorCode = error?.errorCode
                    val errorDescription = error?.description
                    // With a null error, this yields "null - null".
                    val errorMessage = "$errorCode - $errorDescription"
                    Log.e("Error while loading SDK Notice: $errorMessage")
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // The default WebViewClient handling cancels the load, so pages with SSL
                    // errors are not shown and the error is only logged.
                    super.onReceivedSslError(view, handler, error)
                    Log.e("SSL error for url ${error?.url}, code: ${error?.primaryError}")
                }
            }

            it.loadUrl("file:///android_asset/webview/web_sdk.html")
        }
            ?: run {
                // Without a WebView, nothing is attached and later scripts are refused.
                pageLoaded = false
            }
    }

    private fun logJavascriptError(errorMessage: String) {
        Log.e("Javascript error: $errorMessage")
    }

    override fun onScriptResult(javascriptString: String) {
        try {
            if (pageLoaded) {
                webView?.let {
                    // When calling evaluateJavascript, it should be executed in the main thread
                    val handler = Handler(it.context.mainLooper)
                    handler.post {
                        it.evaluateJavascript(javascriptString, null)
                    }
                }
                // This is logged when the script is posted, not when the main thread has run it.
                Log.d("JS injection completed.")
            } else {
                Log.d("Page is not loaded yet, JS was not injected.")
            }
        } catch (e: Exception) {
            Log.e("Error while injecting JS: ${e.message}", e)
        }
    }

    /*
     * Check if the URL is external to the Web SDK URL and should be opened via a Browser
     */
    private fun openExternalUrl(url: String): Boolean {
        // Returning false lets the WebView load the URL itself.
        if (model.isSdkUrl(url)) {
            // If the URL is the SDK URL - then load it in the WebView
            return false
        }

        // Otherwise open external Urls using the Browser
        try {
            webView?.context?.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            )
        } catch (e: ActivityNotFoundException) {
            // No app on this device can open the URL.
        }

        // Returns true even when no app could open the URL, so the WebView never navigates away
        // from the SDK page.
        return true
    }
}
