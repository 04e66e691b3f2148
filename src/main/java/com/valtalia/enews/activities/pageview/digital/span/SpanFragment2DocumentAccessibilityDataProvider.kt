package com.valtalia.enews.activities.pageview.digital.span

import com.artifex.mupdf.viewer.DocumentContainer
import com.artifex.mupdf.viewer.HitLinkInfo
import com.valtalia.enews.protocol.internal.InternalURLHandler

import resources.StringResources

class SpanFragment2DocumentAccessibilityDataProvider(
    private val pageBundle: SpanFragment2.PageBundle,
    private val fragment: SpanFragment2
) :
    DocumentContainer.DocumentAccessibilityDataProvider {

    override fun getContentDescriptionForLink(hitLinkInfo: HitLinkInfo?): String {
        // A null link, URI or pdfDocContainer skips the match and falls through to the empty
        // string below.
        hitLinkInfo?.link?.uri?.replace("file://", "")?.let { uri ->
            pageBundle.pdfDocContainer?.let { review ->
                when {
                    InternalURLHandler.isCciArticleTouchUrl(uri) -> {
                        val articleId = InternalURLHandler.articleIdInCallback(uri)
                        if (articleId != null) {
                            // Throws if physicalIssue is null; an unknown article id gives an
                            // empty string.
                            return fragment.physicalIssue!!.issue.getArticle(articleId)?.header ?: ""
                        }
                    }
                    InternalURLHandler.isCciAdTouchUrl(uri) -> {
                        return fragment.getString(StringResources.talback_ad)
                    }
                    else -> return ""
                }
            }
        }
        return ""
    }
}
