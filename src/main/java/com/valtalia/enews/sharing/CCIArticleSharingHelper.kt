package com.valtalia.enews.sharing

import android.content.Context
import android.net.Uri
import app.resources.StringIds
import com.valtalia.enews.model.Article
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.InternalURLHandler
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.enews.util.logger.TimberUtils
import timber.log.Timber
import java.io.UnsupportedEncodingException

/**
 * Stateless helpers that build share and print URLs from issue and article fields.
 */
object CCIArticleSharingHelper {
    /**
     * Returns the URL to be used for an article to be shared in the CUSTOMWEBSITE mode
     *
     * @param issue The issue for the article to be shared
     * @param article the article to be shared
     * @return the URL to be used for the sharing
     */
    @JvmStatic
    fun getCustomWebsiteSharingUrl(
        issue: Issue,
        article: Article,
    ): String? {
        // Without an HTML file name there is nothing to link to, so the method returns null.
        val articleId = article.htmlFile
        if (articleId != null) {
            val serverURL = issue.serverURL
            val issuePath = issue.issuePath
            // Both the server URL and the issue path are required; if either is missing, the
            // method returns null.
            if ((serverURL != null) && (issuePath != null)) {
                val builder: Uri.Builder =
                    Uri.parse(serverURL).buildUpon()
                // path() replaces any path already in serverURL with the configured endpoint name,
                // keeping scheme and host.
                builder.path(CCISettingsManager.INSTANCE.cciEmbedKitSettings.articleShareCustomWebsiteEndpointName)

                try {
                    // UTF-8 is always supported, so the catch branch should not run; if it did, it
                    // only logs and the method returns null.
                    builder.appendQueryParameter(
                        "article",
                        articleId,
                    )
                    builder.appendQueryParameter("issuePath", issuePath)
                    return builder.build().toString()
                } catch (exception: UnsupportedEncodingException) {
                    Timber.e(
                        TimberUtils.processTimberLogMessage(exception.toString()),
                        exception,
                    )
                }
            }
        }
        return null
    }

    /**
     * Returns the URL to be used for an article to be shared in the WEBSITE mode
     *
     * @param article the article to be shared
     * @return the URL to be used for the sharing
     */
    fun getOnlineURL(article: Article): String? = article.onlineURL

    /**
     * Returns the URL to be used for printing an article
     *
     * @param issue The issue of the article
     * @param article the article to be printed
     * @return the URL of the article's HTML file
     */
    @JvmStatic
    fun getPrintArticleURL(
        issue: Issue,
        article: Article,
    ): String? {
        val articleId = article.htmlFile
        if (articleId != null) {
            // A null dataState throws NullPointerException here rather than returning null.
            val dataState = issue.dataState!!
            val opsUrl =
                InternalURLHandler.OPSUrlFromCCIObjectJsonUrl(dataState.cCIObjectsJsonUrl)
            // articleId is appended as an already encoded segment under the OPS base URL, so
            // reserved characters pass through unchanged.
            val articleUri =
                Uri.withAppendedPath(opsUrl, articleId)
            return articleUri.toString()
        }
        return null
    }

    /**
     * Indicates is the sharing option should be shown to the user in culture article
     *
     * @param context the current context
     * @param issue The issue for the article to be shared
     * @param article the article to be shared
     * @return true if the option should be shown, false otherwise
     */
    @JvmStatic
    fun shouldShowArticleSharingMenu(
        context: Context,
        issue: Issue,
        article: Article,
    ): Boolean {
        // if the config disabled the feature then don't show the option
        if (!CCISettingsManager.INSTANCE.cciEmbedKitSettings.articleShareEnabled
        ) {
            return false
        }
        // if the mode is not WEBSITE, show the sharing option
        if ((
                !CCISettingsManager.INSTANCE.cciEmbedKitSettings.isEnableOnlineArticle &&
                    (
                        CCISettingsManager.INSTANCE.cciEmbedKitSettings.articleSharingType !=
                            context.resources.getString(
                                StringIds.sharing_type_online,
                            )
                    )
            )
        ) return true
        // otherwise, the mode is WEBSITE, check to see if the article has a URL
        val url = getOnlineURL(article)
        // An empty online URL is treated the same as a missing one.
        return url != null && url.isNotEmpty()
    }
}
