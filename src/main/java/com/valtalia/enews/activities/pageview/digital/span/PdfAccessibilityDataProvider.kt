/*
 * Gives TalkBack text for PDF links. Article touch links read as the article header, and ad touch
 * links read as the ad string when ad view is enabled. Every other link reads as an empty string.
 */
package com.valtalia.enews.activities.pageview.digital.span

import com.artifex.mupdf.viewer.DocumentContainer
import com.artifex.mupdf.viewer.HitLinkInfo
import com.valtalia.enews.R
import com.valtalia.enews.protocol.internal.InternalURLHandler
import com.valtalia.enews.settings.CCISettingsManager

class PdfAccessibilityDataProvider(private val pageBundle : SpanFragment2.PageBundle, private val spanFragment : SpanFragment2)  : DocumentContainer.DocumentAccessibilityDataProvider {

  override fun getContentDescriptionForLink(hitLinkInfo: HitLinkInfo?): String {
    var link = hitLinkInfo?.link
    val url = link?.uri.run {
      if (hitLinkInfo != null && link != null && this != null) {
        replace("file://", "")
      }
      else { null }
    }
    // If the bundle has no pdfDocContainer, every link reads as empty.
    if (url != null && pageBundle.pdfDocContainer != null) {
      // if the url is an article, give the article header; if the url is an ad and ad view is enabled, give the ad description
      if (InternalURLHandler.isCciArticleTouchUrl(url)) {
        val articleUrl = InternalURLHandler.articleIdInCallback(url)
          if (articleUrl != null) {
            // physicalIssue!! throws if it is not set.
            var arti = spanFragment.physicalIssue!!.issue.getArticle(articleUrl)
            return if (arti != null) {
              // A missing article and a null header both give an empty string.
              arti.header ?: ""
            } else {
              ""
            }
          }
      }
      else if (InternalURLHandler.isCciAdTouchUrl(url) && CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isAdViewEnabled) {
        return spanFragment.getString(R.string.talback_ad)
      }
    }
    return ""

  }
}
