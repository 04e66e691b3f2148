/*
 * Shows a widget's HTML file in a WebView, sized to the widget's width-to-height ratio inside the
 * container, with close, previous and next buttons. onCreate sets the layout and background, then
 * setupViews configures the WebView and queues the sizing pass, and only after that does
 * tryToLoadWidgetContent read the file. The previous and next buttons call the page's slide
 * functions through JavaScript. widgetContentLoaded, set when the page finishes loading, gates
 * every button action and state refresh. Each refresh asks the page whether a move is possible and
 * enables or disables the button to match.
 */
package com.valtalia.enews.widget

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.resources.LayoutIds
import app.resources.ViewIds
import com.valtalia.enews.protocol.internal.InternalURLHandler
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.enews.util.applyEdgeToEdge
import java.io.File
import java.io.IOException

class WidgetWebViewActivity : AppCompatActivity() {

    companion object {
        /**
         * Absolute path of the HTML file; a missing or empty value, or a file that does not exist,
         * shows a toast and closes the activity.
         */
        const val EXTRA_WIDGET_HTML_PATH = "extra_widget_html_path"

        /**
         * Minimum gap kept on each side between the container and the widget, converted to pixels
         * with the screen density.
         */
        private const val GAP_HORIZONTAL_DP = 24f
        private const val GAP_VERTICAL_DP = 28f

        /**
         * Read as Long extras; both must be positive for an aspect ratio to be derived.
         */
        val EXTRA_WIDGET_WIDTH = "extra_widget_width"
        val EXTRA_WIDGET_HEIGHT = "extra_widget_height"
    }

    private lateinit var widgetWebView: WebView
    /**
     * Stays false until onPageFinished; while false, button taps and state refreshes do nothing.
     */
    private var widgetContentLoaded = false

    private fun initWidgetControllerButtons() {
        findViewById<View>(ViewIds.widget_close_button)?.setOnClickListener { finish() }

        setupNavButton(
            id = ViewIds.previous_button,
            actionJs = "prevSlide();",
            checkJs = "isPrevSlidePossible();"
        )
        setupNavButton(
            id = ViewIds.next_button,
            actionJs = "nextSlide();",
            checkJs = "isNextSlidePossible();"
        )

        // When called from setupViews during onCreate this is still false, so the first refresh
        // happens in onPageFinished.
        if (widgetContentLoaded) {
            refreshNavigationButtons()
        }
    }

    private fun refreshNavigationButtons() {
        updateNavButtonState(findViewById(ViewIds.previous_button), "isPrevSlidePossible();")
        updateNavButtonState(findViewById(ViewIds.next_button), "isNextSlidePossible();")
    }

    private fun setupNavButton(id: Int, actionJs: String, checkJs: String) {
        findViewById<View>(id)?.setOnClickListener {
            if (!widgetContentLoaded) return@setOnClickListener
            // The script's result is ignored; the button states are queried again afterwards.
            widgetWebView.evaluateJavascript(actionJs, null)
            refreshNavigationButtons()
        }
    }

    private fun setupViews() {
        supportActionBar?.hide()

        // Both extras default to 0, which gives a ratio of -1 and leaves the web view at its
        // layout size.
        val widgetWidthPx = intent.getLongExtra(EXTRA_WIDGET_WIDTH, 0L)
        val widgetHeightPx = intent.getLongExtra(EXTRA_WIDGET_HEIGHT, 0L)
        val targetAspectRatio = if (widgetWidthPx > 0L && widgetHeightPx > 0L) {
            widgetWidthPx.toFloat() / widgetHeightPx.toFloat()
        } else {
            -1f
        }

        widgetWebView = findViewById<WebView>(ViewIds.widget_webview).apply {
            settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                allowContentAccess = true
                domStorageEnabled = true
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // The flag must be set before the refresh, because updateNavButtonState
                    // returns early while it is false.
                    widgetContentLoaded = true
                    refreshNavigationButtons()
                    super.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val url = request?.url?.toString()
                    // Swipe URLs are consumed here and only refresh the buttons; returning false
                    // lets the WebView load any other URL itself.
                    return if (url != null && InternalURLHandler.isCCISwipeUrl(url)) {
                        refreshNavigationButtons()
                        true
                    } else {
                        false
                    }
                }
            }

            webChromeClient = WebChromeClient()
        }

        // Fit the web view into the container, keeping the widget's aspect ratio
        widgetWebView.post {
            // Without a valid ratio, the web view keeps its layout size.
            if (targetAspectRatio <= 0f) return@post

            val container = findViewById<View>(ViewIds.widgetView)
            val availableWidth = container.width - container.paddingLeft - container.paddingRight
            val availableHeight = container.height - container.paddingTop - container.paddingBottom
            // A container that has not been measured yet reports zero, and the size then stays
            // unchanged.
            if (availableWidth <= 0 || availableHeight <= 0) return@post

            val displayMetrics = resources.displayMetrics
            val gapHorizontalPx = (GAP_HORIZONTAL_DP * displayMetrics.density).toInt()
            val gapVerticalPx = (GAP_VERTICAL_DP * displayMetrics.density).toInt()

            // Space left after a gap on both sides, never less than 1 px.
            val maxWidth = (availableWidth - (gapHorizontalPx * 2)).coerceAtLeast(1)
            val maxHeight = (availableHeight - (gapVerticalPx * 2)).coerceAtLeast(1)

            // Fill the width first, then shrink to the height limit if the result is too tall.
            // Example: with a 1000x800 limit and a ratio of 1.0, the height of 1000 exceeds 800,
            // so the widget becomes 800x800.
            var widgetWidth = maxWidth
            var widgetHeight = (widgetWidth / targetAspectRatio).toInt()
            if (widgetHeight > maxHeight) {
                widgetHeight = maxHeight
                widgetWidth = (widgetHeight * targetAspectRatio).toInt()
            }

            widgetWidth = widgetWidth.coerceAtLeast(1)
            widgetHeight = widgetHeight.coerceAtLeast(1)

            // Centres the widget without going under the gap on any side. Example: 1048 px of
            // available width and an 800 px widget give margins of 124.
            val horizontalMargin = ((availableWidth - widgetWidth) / 2).coerceAtLeast(gapHorizontalPx)
            val verticalMargin = ((availableHeight - widgetHeight) / 2).coerceAtLeast(gapVerticalPx)

            // Reuses the existing params when they already support margins; otherwise wraps them
            // in new margin params.
            val layoutParams = widgetWebView.layoutParams as? ViewGroup.MarginLayoutParams
                ?: ViewGroup.MarginLayoutParams(widgetWebView.layoutParams)

            layoutParams.width = widgetWidth
            layoutParams.height = widgetHeight
            layoutParams.leftMargin = horizontalMargin
            layoutParams.rightMargin = horizontalMargin
            layoutParams.topMargin = verticalMargin
            layoutParams.bottomMargin = verticalMargin

            widgetWebView.layoutParams = layoutParams
            widgetWebView.requestLayout()
        }

        initWidgetControllerButtons()
    }

    private fun tryToLoadWidgetContent() {
        val htmlPath = intent.getStringExtra(EXTRA_WIDGET_HTML_PATH)
        if (htmlPath.isNullOrEmpty()) {
            Toast.makeText(this, "Widget content missing", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        val widgetFile = File(htmlPath)
        if (!widgetFile.exists()) {
            Toast.makeText(this, "Widget file not found", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        try {
            val htmlContent = widgetFile.readText()
            val baseUrl = widgetFile.parentFile?.absolutePath?.let { path ->
                "file://${path.trimEnd('/')}/"
            } ?: "file:///"
            widgetWebView.loadDataWithBaseURL(baseUrl, htmlContent, "text/html", "UTF-8", null)
        } catch (e: IOException) {
            // If reading fails, the WebView loads the file directly by its file URL instead.
            widgetWebView.loadUrl("file://${widgetFile.absolutePath}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.widget_activity_layout)
        val widgetView = findViewById<View>(ViewIds.widgetView)
        applyEdgeToEdge(this, theme, window, widgetView.rootView, null, null, resources)
        widgetView.setBackgroundColor(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().widgetViewBackgroundColor)
        // Must run before tryToLoadWidgetContent, which uses the widgetWebView that setupViews
        // assigns.
        setupViews()
        tryToLoadWidgetContent()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun updateNavButtonState(view: View?, checkJs: String) {
        if (view == null || !widgetContentLoaded) return
        // The callback receives the result as JSON text; only a true result enables the button.
        widgetWebView.evaluateJavascript(checkJs) { response ->
            view.isEnabled = response.equals("true", ignoreCase = true)
        }
    }
}
