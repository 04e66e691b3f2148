/*
 * Shares an article as plain text through the system share chooser built with ShareCompat.
 * shareArticle decides whether to replace the supplied URI with a public online URL.
 * getPublicOnlineURL derives that URL by pulling the digits out of the article's online URL and
 * putting them into the issue's onlineArticleUrl template. The shared text is the localized share
 * message formatted with the article header, followed on the next line by the chosen URI.
 */
package com.valtalia.enews.sharing

import android.content.Context
import android.net.Uri
import androidx.core.app.ShareCompat
import app.resources.StringIds
import com.valtalia.enews.model.Article
import com.valtalia.enews.model.Issue
import com.valtalia.enews.settings.CCISettingsManager
import kotlin.text.Regex

class DefaultSharingService : ISharingService {
    /**
     * Provides the article website URL
     *
     * @param article the article to be shared
     * @return the URL to be used for the sharing
     */
    private fun getPublicOnlineURL(
        currentIssue: Issue,
        article: Article,
    ): String? {
        val onlineURL = article.onlineURL
        // A missing or empty online URL gives null, and an empty template below also leaves the
        // result null. In both cases shareArticle keeps the URI it was given.
        if (onlineURL.isNullOrEmpty()) {
            return null
        }
        val onlineArticleUrl =
            currentIssue.dataState.onlineArticleUrl
        var result: String? = null
        if (onlineArticleUrl.isNotEmpty()) {
            val splitOnlineURL: List<String> =
                onlineURL.split(
                    "/",
                )
            // Every run of digits in the last path segment is concatenated, so a segment
            // "story-12-ab34" gives "1234", which then replaces each <article_id> in the template.
            // A URL ending in "/" has an empty last segment, so the placeholder is replaced with
            // an empty string.
            val articleId =
                Regex(
                    "\\d+",
                ).findAll(
                    splitOnlineURL.last(),
                ).mapNotNull {
                    it.value
                }.joinToString(separator = "")
            result = onlineArticleUrl.replace(
                "<article_id>",
                articleId,
            )
        }
        return result
    }

    override fun shareArticle(
        context: Context,
        issue: Issue,
        article: Article,
        selectedArticle: Article,
        articleUriToShare: Uri,
    ) {
        var articleUriToShare = articleUriToShare
        // The online URL is tried only when online articles are enabled and either the selected
        // article has an online URL or the configured sharing type equals the localized online
        // type. It is taken from selectedArticle, and a null or empty result leaves the passed URI
        // in place.
        if ((
                CCISettingsManager.INSTANCE.cciEmbedKitSettings.isEnableOnlineArticle &&
                    (
                        !selectedArticle.onlineURL.isNullOrEmpty() ||
                            (
                                CCISettingsManager.INSTANCE.cciEmbedKitSettings.articleSharingType ==
                                    context.getString(StringIds.sharing_type_online)
                            )
                    )
            )
        ) {
            val publicOnlineURL = getPublicOnlineURL(issue, selectedArticle)
            if (!publicOnlineURL.isNullOrEmpty()) {
                articleUriToShare = Uri.parse(publicOnlineURL)
            }
        }
        val type = "text/plain"
        var titleWithArticleTitle =
            context.getString(StringIds.share_article_text)
        titleWithArticleTitle =
            String.format(titleWithArticleTitle, selectedArticle.header)
        // The inner trimIndent yields the title line and the outer one puts the URI on the
        // following line, so the text is two lines.
        val text =
            """
                    ${"""
                    $titleWithArticleTitle
                    """.trimIndent()}
                    $articleUriToShare
                    """.trimIndent()
        ShareCompat
            .IntentBuilder(context)
            .setType(type)
            .setChooserTitle(issue.publicationName)
            .setText(text)
            .startChooser()
    }
}
