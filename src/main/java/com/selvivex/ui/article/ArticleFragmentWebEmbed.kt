/*
 * Binds the article's podcast embed to a WebView. Each time the embed value changes, the view is
 * set up again: it is hidden if the embed is null or blank, and otherwise shown with the embed
 * loaded as HTML. Collection runs in the given scope until that scope is cancelled.
 */
package com.selvivex.ui.article

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selvivex.util.UrlHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal fun ArticleFragment.collectWebEmbed(inflated: View, scope: CoroutineScope) =
    viewModel.state.map { it.article?.podcastEmbed }.distinctUntilChanged().onEach { embed ->
        val web = inflated as WebView
        web.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }
        // Link taps are passed to UrlHandler and never load inside the WebView, since true is
        // returned even when the request carries no URL.
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?
            ): Boolean {
                if (request?.url?.toString() != null)
                    UrlHandler(navController).openUrl(request.url.toString())
                return true
            }
        }
        when {
            embed.isNullOrBlank() -> web.visibility = View.GONE
            else -> {
                web.visibility = View.VISIBLE
                // Embeds containing a script tag are wrapped in a body element, and curly double
                // quotes are turned into straight ones.
                web.loadDataWithBaseURL(
                    "https://www.news-portal.example",
                    """<head><meta name="viewport" content="width=device-width, user-scalable=yes" /></head>${
                        when {
                            embed.contains("<script") -> "<body>${embed}</body>"
                            else -> embed
                        }
                    }""".replace('“', '"').replace('”', '"'),
                    "text/html",
                    "utf-8", null
                )
            }
        }
    }.launchIn(scope)
