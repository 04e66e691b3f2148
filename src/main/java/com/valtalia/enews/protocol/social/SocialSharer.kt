/*
 * Turns an internal share URL into a call to one social provider. The constructor reads the
 * target, subject, body, title and page/article context from the URL's query parameters. At share
 * time it builds a portal link to the page last opened in the issue. It fills the title into the
 * subject, then hands everything to the provider chosen by target. The URL must be non-null, or
 * construction throws.
 */
package com.valtalia.enews.protocol.social

import android.content.Context
import com.valtalia.enews.activities.LastIssuePage
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.InternalURLHandler
import com.valtalia.enews.protocol.social.providers.EmailProvider
import com.valtalia.enews.protocol.social.providers.FacebookProvider
import com.valtalia.enews.protocol.social.providers.TwitterProvider
import com.valtalia.enews.protocol.social.providers.UnknownProvider
import com.valtalia.enews.settings.CCISettingsManager
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class SocialSharer(url: String?) {


    private var target: SharingType

    private val subject: String

    private val body: String

    private val title: String

    private val contextPage: String

    private val contextArticle: String


    init {
        // The "twitter", "email" and "facebook" target values select a provider. Any other value,
        // including a missing one, falls to UNKNOWN.
        target = when(InternalURLHandler.parameterValue(url!!, "target")) {
            "twitter" -> SharingType.TWITTER;
            "email" -> SharingType.MAIL;
            "facebook" -> SharingType.FACEBOOK;
            else -> SharingType.UNKNOWN;
        }
        subject = InternalURLHandler.parameterValue(url, "subject")
        body = InternalURLHandler.parameterValue(url, "body")
        title = InternalURLHandler.parameterValue(url, "title")
        contextPage = InternalURLHandler.parameterValue(url, "contextPage")
        contextArticle = InternalURLHandler.parameterValue(url, "contextArticle")

    }

    private fun constructSharingUrl(context: Context, issue: Issue) : String {

        // The page comes from the last page the reader opened, not from the share URL.
        val page = issue.pages[LastIssuePage.lastOpenPage()]

        // Any query string after "?" is dropped before deriving the OPS base URL; the portrait
        // page file name is then appended directly to that base.
        val urlWithoutVT = InternalURLHandler.OPSUrlFromCCIObjectJsonUrl(issue.dataState.cCIObjectsJsonUrl.split("?").toTypedArray()[0]).toString()
        val pageURL = urlWithoutVT+issue.portraitPageFiles[page.index]

        // The whole page URL is encoded so it can sit in one query parameter; if UTF-8 encoding is
        // unsupported, epub is left empty.
        val encoded = try {
                        URLEncoder.encode(pageURL, "UTF-8")
                    }catch (e: UnsupportedEncodingException) {
                        ""
                    }


        // Result is the portal URL followed by
        // "share?epub=<encoded>&page=<contextPage>&article=<contextArticle>"; page and article are
        // inserted without encoding.
        return  CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().portalUrl+"share?epub="+encoded +
                "&page="+contextPage+"&article="+contextArticle;
    }

    private fun createSocialProvider() : SocialProvider {
        return when (target) {
            SharingType.TWITTER -> TwitterProvider();
            SharingType.FACEBOOK -> FacebookProvider();
            SharingType.MAIL -> EmailProvider();
            else -> UnknownProvider();
        }
    }

    fun share(context: Context, issue: Issue) {
        val sharableContent = constructSharingUrl(context, issue)

        // The local subject shadows the field; every "{title}" in it is replaced with the title
        // parameter.
        val subject: String = subject.replace("{title}", title)
        val provider = createSocialProvider()
        provider.share(context, title, subject, body, sharableContent)
    }


    enum class SharingType {
        MAIL,
        TWITTER,
        FACEBOOK,
        UNKNOWN
    }
}
