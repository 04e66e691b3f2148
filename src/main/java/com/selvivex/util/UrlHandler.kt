/*
 * Decides where a link string goes: to an in-app screen, to an external tab or web view, or to a
 * system intent. openUrl tries a fixed order of checks: fixed app paths, headless content from
 * stored whitelist data, mailto and tel links, bare numeric ids, links outside the handled host,
 * blocked paths, article ids, ressort ids, other URLs, and finally a VIEW intent with a referrer.
 * The companion's path lists and StateFlow are shared static state that openUrl and the private
 * helpers read synchronously. Every navigation and intent goes through the NavController passed in
 * at construction, or through its context.
 */
package com.selvivex.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.navigation.NavController
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.data.remote.url.UrlWhiteListData
import com.selvivex.ui.base.navigator.launchChromeCustomTabOrWebView
import com.selvivex.ui.base.navigator.showAlert
import com.selvivex.util.extensionfunctions.openArticle
import com.selvivex.util.extensionfunctions.openRessort
import com.selvivex.util.extensionfunctions.openWebScreen
import timber.log.Timber
import java.net.MalformedURLException
import java.net.URI
import java.net.URL
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

class UrlHandler(private val navController: NavController) {

    companion object {
        /**
         * Matched as plain substrings anywhere in the URL, including the query. A match blocks the
         * URL unless one of whiteListe also occurs in it.
         */
        val notAllowedUrlParts = listOf(
            "layout",
            "/service",
            "region",
            "wetter",
            "user/activation",
            "user/newquick.do",
            "/dsi"
        )

        /**
         * Checked only when isNotAllowed gets isExtern = true. A match blocks the URL even if it
         * is in whiteListe.
         */
        val notAllowedFromExtern = listOf(
            "/weinkost"
        )

        /**
         * Example: ".../service/podcast/x" contains "/service", but it also contains
         * "service/podcast", so isNotAllowed returns false for it.
         */
        val whiteListe = listOf(
            "service/vorteilsclub",
            "service/club",
            "service/gewinnspiel",
            "service/podcast"
        )

        /**
         * Started eagerly in GlobalScope, so value is always readable without suspending. The
         * initial value comes from blocking the first thread that touches the companion until the
         * stored flow emits once; a null emission becomes an empty list.
         */
        val headLessContent: StateFlow<List<UrlWhiteListData>> = KlzApp.instance.prefDataRepo
            .urlWhiteListData
            .stateIn(GlobalScope, SharingStarted.Eagerly, runBlocking {
                KlzApp.instance.prefDataRepo
                    .urlWhiteListData
                    .first() ?: listOf()
            })

        fun List<UrlWhiteListData>.getHeadlessContent(url: String): UrlWhiteListData? =
            find { data ->
                val isUrl = data.url
                    ?.let {
                        val hostAndPath = URL(it)
                        url.contains(hostAndPath.host + hostAndPath.path)
                    }
                    ?: false
                // shareUrl is only tested when url did not match, so an entry matching on both
                // counts as a url match.
                val isShareUrl = !isUrl && data.shareUrl
                    ?.let {
                        val hostAndPath = URL(it)
                        url.contains(hostAndPath.host + hostAndPath.path)
                    }
                    ?: false
                isUrl || isShareUrl
            }

        /**
         * Reads the current snapshot; later changes to the stored list are seen on the next call.
         */
        fun isHeadlessContent(url: String) = headLessContent.value.getHeadlessContent(url) != null

        /**
         * openUrl uses this to decide whether a matched link must be rewritten from shareUrl to
         * url.
         */
        fun UrlWhiteListData.isShareUrl(url: String): Boolean =
            shareUrl
                ?.let {
                    val hostAndPath = URL(it)
                    url.contains(hostAndPath.host + hostAndPath.path)
                }
                ?: false

        /**
         * Returns true when the URL contains a blocked part. The extern list is checked first, and
         * the general list is checked only after it.
         */
        fun isNotAllowed(url: String, isExtern: Boolean = false): Boolean {
            val domainFreeUrl = url
                .removePrefix("www")
                .removePrefix("http://www")
                .removePrefix("https://www")
                .removeSuffix(".newspaper.example")

            if (isExtern) {
                for (part in notAllowedFromExtern) {
                    if (domainFreeUrl.contains(part)) {
                        return true
                    }
                }
            }

            for (part in notAllowedUrlParts) {
                if (domainFreeUrl.contains(part)) {
                    // The first matching part settles the result, so whiteListe is consulted only
                    // for URLs that hit this list.
                    return whiteListe.none { domainFreeUrl.contains(it) }
                }
            }
            return false
        }
    }

    /**
     * True only for URLs that contain the handled domain and whose host is that domain with or
     * without "www". Any other host label sends the link outside.
     */
    private fun canAppHandleUrl(url: String): Boolean {
        if (isKlzUrl(url).not()) return false
        return !isUrlKlzSubdomain(url)
    }

    private fun checkUrlIsKlzSubdomain(url: URL): Boolean =
        url.host.run {
            removePrefix("www")
                .removePrefix("http://www")
                .removePrefix("https://www")
                .removeSuffix(".newspaper.example")
                .removeSuffix("newspaper.example")
        }
            .let { host ->
                val isStageCue = host.contains("stage.cue")
                host.isNotEmpty() && !isStageCue
            }

    /**
     * An unparsable URL is logged and counts as no subdomain, so canAppHandleUrl keeps it in the
     * app.
     */
    private fun isUrlKlzSubdomain(urlString: String): Boolean =
        try {
            checkUrlIsKlzSubdomain(URL(urlString))
        } catch (e: MalformedURLException) {
            Timber.e(e)
            false
        }

    /**
     * True whenever java.net.URL accepts the string, which requires a protocol that it has a
     * handler for.
     */
    private fun isUrl(url: String): Boolean =
        runCatching { URL(url) }
            .isSuccess

    /**
     * A plain substring test, so the domain anywhere in the string, even in a query, counts.
     */
    private fun isKlzUrl(url: String): Boolean {
        return url.contains("newspaper.example")
    }

    /**
     * Removes the domain prefixes and returns the whole remaining path without its leading slash.
     * The regex only checks that there is at least one "/word" segment. Example: "/sport/fussball"
     * gives "sport/fussball"; the bare domain with a trailing "/" gives null.
     */
    private fun getRessortIdOrNull(url: String, isDeepLink: Boolean): String? {
        if (isNotAllowed(url, isDeepLink)) return null
        return url
            .replace("http://www.newspaper.example", "")
            .replace("https://www.newspaper.example", "")
            .replace("www.newspaper.example", "")
            .replace("http://newspaper.example", "")
            .replace("https://newspaper.example", "")
            .let {
                "/\\w+".toRegex().find(it) ?: return null
                it
            }
            .removePrefix("/")
    }

    /**
     * Drops everything from '?' on, splits by "/" and keeps the last segment that parses as a
     * Long. Example: ".../politik/123456/?x=1" gives 123456. An id of 0 is treated as no id, so it
     * gives null.
     */
    private fun getContentIdOrNull(url: String): Long? {
        var id = 0L
        url.replaceAfter('?', "")
            .replace("?", "")
            .split("/")
            .forEach {
                if (it.toLongOrNull() != null) {
                    id = it.toLong()
                }
            }
        if (id != 0L) return id
        return null
    }

    /**
     * For example, "abo.newspaper.example" has three labels and gives true. Relative paths have a
     * null host, and the resulting exception yields false.
     */
    fun hasSubdomain(url: String): Boolean {
        return try {
            val host = URI(url).host.removePrefix("www.")
            host.contains(".") && host.split(".").size > 2
        } catch (e: Throwable) {
            false
        }
    }

    private fun openArticleById(id: Long) {
        navController.openArticle(id.toInt())
    }

    /**
     * Only the id is set; the other Ressort fields are empty placeholders.
     */
    private fun openRessortById(id: String) {
        navController.openRessort(Ressort(id = id, name = "", resourceUri = "", imageUrl = null))
    }

    /**
     * Returns true only if it navigated. A relative path such as "/ticker" has no URI host, so
     * hasSubdomain returns false, and the path is then compared as it is. The comparison is exact,
     * so "/ticker/" does not match.
     */
    private fun handleCPNavigation(url: String): Boolean {
        if (hasSubdomain(url)) {
            //Link has subdomain, can't be a cpNavigationUrl
            return false
        }

        // replica reader links open the current issue
        if (URLUtil.isValidUrl(url) && url.contains("ccidist-replica-reader")) {
            navController.navigate(R.id.currentIssueFragment)
            return true
        }

        val path = if (URLUtil.isValidUrl(url)) {
            val urlObj = URL(url)
            // A full URL on any other host returns false here, even if its path is one of the
            // known paths.
            if (urlObj.host.removePrefix("www.") != "newspaper.example") return false
            urlObj.path
        } else {
            url
        }

        return path?.let {
            when (it) {
                "/ticker" -> navController.navigate(R.id.tickerFragment)
                "/settings" -> navController.navigate(R.id.moreFragment)
                "/club" -> navController.navigate(R.id.clubFragment)
                "/myApp" -> navController.navigate(R.id.myAppFragment)
                "/start" -> navController.navigate(R.id.newsFragment)
                "/epaper" -> navController.navigate(R.id.currentIssueFragment)
                else -> return false
            }
            // Reached only after a when branch navigated; the else branch has already returned
            // false from the method.
            true
        } ?: false
    }

    /** A link that the app declares in its manifest would come back to it: it is not sent out. */
    private fun Context.launchOutside(url: String) {
        // With no resolving activity the handler is null, null differs from packageName, and the
        // link is launched. Only a resolution to this app's own package suppresses it.
        val handler = packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0)
        if (handler?.activityInfo?.packageName != packageName) launchChromeCustomTabOrWebView(url)
    }

    private fun showUrlNotSupportedAlert(url: String) {
        Timber.e("URL NOT SUPPORTED: $url")
        navController.context?.showAlert("", "Dieser Link wird von ihrem Gerät nicht unterstüzt!", "OK")
    }

    /**
     * Returns true when the link was handled in any way, including being sent outside. Returns
     * false for null or empty input, for a link this method does not handle, or when a tel or
     * final intent has no handler.
     */
    fun openUrl(
        url: String?,
        isDeepLink: Boolean = false
    ): Boolean {
        url ?: return false
        // Fixed app paths are checked first, so they win over headless content with the same path.
        if (handleCPNavigation(url)) return true

        headLessContent.value.getHeadlessContent(url)?.let { content ->

            val title = content.title ?: ""
            val contentUrl = when {
                // Example: a link made of shareUrl followed by "?x=1" becomes url followed by
                // "?x=1". The replace needs the exact shareUrl text; otherwise the link opens
                // unchanged.
                content.isShareUrl(url) -> {
                    val shareUrl = content.shareUrl ?: ""
                    val cUrl = content.url ?: ""
                    url.replace(shareUrl, cUrl)
                }
                else -> url
            }

            navController.openWebScreen(contentUrl, title, true, false)
            return true
        }

        var modUrl = url
        // A relative path gets the full https host. Because of that, only an empty input string
        // can still be empty at the next check.
        if (url.startsWith("/")) modUrl = "https://www.newspaper.example$url"
        if (modUrl.isEmpty()) return false

        if (modUrl.contains("mailto:")) {
            Intent(Intent.ACTION_SENDTO, Uri.parse(modUrl)).apply {
                navController.context?.startActivity(Intent.createChooser(this, navController.context.getString(R.string.email_intent_chooser_title)))
            }
            return true
        }

        if (modUrl.contains("tel:")) {
            // Spaces are removed from the number before dialing. With no dialer, an alert is shown
            // and the method returns false.
            Intent(Intent.ACTION_DIAL, Uri.parse(modUrl.replace(" ", ""))).also {
                try {
                    navController.context?.startActivity(it)
                } catch (e: ActivityNotFoundException) {
                    showUrlNotSupportedAlert(modUrl)
                    return false
                }
            }
            return true
        }

        // handle content url that is only a number
        val numbersOnlyInput = modUrl.toLongOrNull()
        // Checked before canAppHandleUrl, which would send a bare number out as a
        // non-newspaper.example url.
        if (numbersOnlyInput != null) {
            openArticleById(numbersOnlyInput)
            return true
        }

        // Any other domain, or any subdomain, leaves the app. The method returns true even when
        // launchOutside skips the launch because the app itself would handle the link.
        if (!canAppHandleUrl(modUrl)) {
            navController.context?.launchOutside(modUrl)
            return true
        }

        // Not allowed
        if (isNotAllowed(modUrl, isDeepLink)) {
            navController.context?.launchOutside(modUrl)
            return true
        }

        // Article
        getContentIdOrNull(modUrl)?.let {
            openArticleById(it); return true
        }

        // Ressort
        getRessortIdOrNull(modUrl, isDeepLink)?.let { openRessortById(it); return true }

        // At least its a url
        if (isUrl(modUrl)) {
            navController.context?.launchOutside(modUrl)
            return true
        }

        // other schemes:
        // Try as intent

        val urlWithReferrer = modUrl.addReferrerUrl()
        // With a null context nothing is started, yet the method still returns true.
        return try {
            navController.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlWithReferrer)))
            true
        } catch (e: ActivityNotFoundException) {
            showUrlNotSupportedAlert(urlWithReferrer)
            false
        }
    }
}
