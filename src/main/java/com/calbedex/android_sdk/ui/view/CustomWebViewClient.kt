package com.calbedex.android_sdk.ui.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.shared.CalbedexMeLinkTriggerCompletion
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour

/**
 * Client of a story web view. Pages of the stories host load in place; any other link is offered
 * to the app's event listener first and, unless it takes over, opens in the browser or the in-app
 * browser. onPageLoaded runs when a page has finished loading.
 */
internal class CustomWebViewClient(
    private val context: Context,
    private val urlPresentationBehaviour: CalbedexMeURLPresentationBehaviour,
    private val onPageLoaded: () -> Unit
) : WebViewClient() {

    private var isPageVisible = true

    /**
     * A page that finishes loading while hidden is paused at once.
     */
    fun setIsPageVisible(visible: Boolean) {
        isPageVisible = visible
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (!isPageVisible) {
            view.evaluateJavascript("window.storifyme.helpers.pauseStory()") { }
        }
        onPageLoaded()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        val storiesHost = if (CalbedexMe.isInitialized()) Uri.parse(CalbedexMe.instance.baseUrl).host else null
        if (request.url.host == storiesHost) return false

        val listener = if (CalbedexMe.isInitialized()) CalbedexMe.instance.eventListener else null
        if (listener == null) {
            openLink(url)
        } else {
            listener.onLinkOpenTriggered(url) { completion ->
                if (completion == CalbedexMeLinkTriggerCompletion.OPEN_LINK_BY_DEFAULT) openLink(url)
            }
        }
        return true
    }

    private fun openLink(url: String) {
        when (urlPresentationBehaviour) {
            CalbedexMeURLPresentationBehaviour.IN_APP_BROWSER -> InAppBrowser(context).openUrl(url)
            CalbedexMeURLPresentationBehaviour.EXTERNAL_BROWSER -> try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                // No installed app can open this link; leave it unopened.
            }
        }
    }
}
