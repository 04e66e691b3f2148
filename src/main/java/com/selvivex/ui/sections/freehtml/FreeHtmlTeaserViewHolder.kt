/*
 * Shows a teaser's markup in a web view. onBind shows the progress bar, installs a new
 * WebViewClient, enables JavaScript and loads the markup as inline data. The client hides the bar
 * once the page finishes. Every navigation the page asks for is sent on sectionAction for the
 * list's owner to handle.
 */
package com.selvivex.ui.sections.freehtml

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.model.local.section.FreeHtmlSectionTeaserItem
import com.selvivex.databinding.SectionFreeHtmlTeaserBinding
import com.selvivex.ui.sections.manager.FreeHtmlItemAction
import com.selvivex.ui.sections.manager.SectionItemAction
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Shows a free HTML teaser's markup in a web view; a link tapped in it is handed on as
 * [FreeHtmlItemAction.OnOverrideUrl] instead of being opened inside the teaser.
 */
class FreeHtmlTeaserViewHolder(
    val binding: SectionFreeHtmlTeaserBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetJavaScriptEnabled")
    fun onBind(section: FreeHtmlSectionTeaserItem) {
        // Shown again on each bind; only onPageFinished below hides it.
        binding.progress.visibility = View.VISIBLE
        with(binding.webview) {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    binding.progress.visibility = View.GONE
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // tryEmit does not suspend and its result is ignored, so the action is lost
                    // when the flow cannot take it at once.
                    sectionAction.tryEmit(FreeHtmlItemAction.OnOverrideUrl(request.url.toString()))
                    // Returning true keeps the web view from loading the URL itself.
                    return true
                }
            }
            settings.javaScriptEnabled = true
            // With a null base URL, the markup has no origin to resolve relative links against.
            loadDataWithBaseURL(null, section.htmlContent, "text/html", "UTF-8", null)
        }
    }
}
