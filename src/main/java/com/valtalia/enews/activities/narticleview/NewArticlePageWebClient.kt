/*
 * A WebViewClient for one article page at a fixed index. When the page finishes loading, it strips
 * the fullscreen button with JavaScript, shows or removes ads according to the embed settings, and
 * reveals the gallery overlay button for newer object JSON. It then marks loading as done and
 * tells the container. Image-open links ask the container to start fullscreen for this article. An
 * analytics page view is sent only after loading is done, and only while the issue's current
 * article has this index.
 */
package com.valtalia.enews.activities.narticleview

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.valtalia.enews.activities.narticleview.mediafullscreen.ArticleViewComponentContainer
import com.valtalia.enews.manager.AnalyticsServiceManager
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.InternalURLHandler
import com.valtalia.enews.settings.CCISettingsManager

class NewArticlePageWebClient(
  private val mIssue: Issue,
  private val mArticleIndex: Int,
  private var mArticleViewComponentContainer: ArticleViewComponentContainer? = null,
  private val isCurrentElement: Boolean = false
) : WebViewClient() {
  /**
   * Set only in onPageFinished and never reset. Until it is set, analytics calls do nothing.
   */
  private var mLoadingDone = false

  /**
   * Passes no container, so the fullscreen and load-finished callbacks are skipped by the safe
   * calls.
   */
  constructor(issue: Issue, pArticleIndex: Int) : this(issue, pArticleIndex, null)

  private fun handleUrl(view: WebView?, requestUri: Uri?): Boolean {
    // A null Uri turns into the string "null" here.
    if (InternalURLHandler.isCciOpenImageUrl(requestUri.toString())) {
      mArticleViewComponentContainer?.requestStartingFullScreen(mArticleIndex)

      // Returning true consumes the link, so the WebView does not navigate to it.
      return true
    }

    return false
  }

  /**
   * publish data to statistics service
   */
  private fun notifyToAnalyticsService() {
    val currentArticle = mIssue.currentArticle
    // For example, if the current article has index 3 and this client has index 5, nothing is
    // tracked.
    if (currentArticle != null && currentArticle.index == mArticleIndex) {
      val screenName = String.format("%s %s", "ArticleView", mIssue.getArticleStatisticsDescription(currentArticle))

      AnalyticsServiceManager.trackArticleView(screenName)
    }
  }


  /**
   * triggers statistics service pageView if page load complete
   */
  fun notifyAnalyticsServiceForSelectedArticleView() {
    if (mLoadingDone) {
      notifyToAnalyticsService()
    }
  }

  override fun onPageFinished(view: WebView, url: String) {
    // remove the button for in-app fullscreen of the page
    view.loadUrl(
        "javascript:var div = document.getElementById('FullscreenBtn');" +
            "if (div) { div.parentNode.removeChild(div);}")

    // The !! throws if the embed settings are null.
    if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings()!!.isEnableAds) {
      view.evaluateJavascript("javascript:displayAds()", null)
    } else {
      view.evaluateJavascript("javascript:destroyAds()", null)
    }

    // For example, version 7.5 skips the call and 8.0 makes it.
    if (mIssue.cciObjectsJsonVersion >= 8.0) {
      view.evaluateJavascript("javascript:showImageGalleryOverlayButton()", null)
    }

    mLoadingDone = true

    // The flag is already set by now, so a notifyAnalyticsServiceForSelectedArticleView call from
    // this callback does report.
    mArticleViewComponentContainer?.onFinishLoadingArticleComponent(mArticleIndex)
  }

  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    return handleUrl(view, request?.url)
  }
}
