package io.piano.android.composer.showtemplate

import android.app.Dialog
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import io.piano.android.composer.model.DisplayMode
import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.ShowTemplate

/**
 * Stand-in for the Piano Composer SDK (not served by any registry): shows a template of a ShowTemplate event, inline in the web view the app provides for the
 * container, or in a dialog, with the app's ComposerJs as the page's "PianoAndroid" interface.
 */
class ShowTemplateController(
    private val event: Event<ShowTemplate>,
    private val endpoint: String,
    private val jsInterface: ComposerJs?,
) {
    val templateUrl: String
        get() = event.eventData.url
            ?: "$endpoint/checkout/template/show?templateId=${event.eventData.templateId}" +
            (event.eventData.templateVariantId?.let { "&templateVariantId=$it" } ?: "")

    fun show(activity: FragmentActivity, inlineWebViewProvider: (FragmentActivity, String) -> WebView) {
        val webView = if (event.eventData.displayMode == DisplayMode.INLINE) {
            inlineWebViewProvider(activity, event.eventData.containerSelector.orEmpty())
        } else {
            WebView(activity).also { view ->
                Dialog(activity).apply {
                    setContentView(view)
                    setCancelable(event.eventData.showCloseButton)
                }.show()
            }
        }
        @Suppress("SetJavaScriptEnabled")
        webView.settings.javaScriptEnabled = true
        jsInterface?.let { webView.addJavascriptInterface(it, "PianoAndroid") }
        webView.loadUrl(templateUrl)
    }
}
