/*
 * Defines the closed set of one-shot navigation and UI effects that section items can request;
 * each carries only the data it needs, such as a ressort, content item, id, URL, intent or flag.
 */
package com.selvivex.ui.sections.manager

import android.content.Intent
import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.data.model.remote.patron.ContentItemDto

sealed class SectionItemEffect {
    data class OpenRessortById(val id: String) : SectionItemEffect()
    data class OpenRessort(val ressort: Ressort, val overrideTitle: Boolean = false) : SectionItemEffect()
    /**
     * position and trackingPath default to null, so callers may omit them; OpenArticleById takes
     * the same optional pair with a numeric id instead of a full item.
     */
    data class OpenArticle(val contentItem: ContentItemDto, val position: Int? = null, val trackingPath: String? = null) : SectionItemEffect()
    data class OpenArticleById(val id: Int, val position: Int? = null, val trackingPath: String? = null) : SectionItemEffect()
    data class LaunchChromeCustomTabOrWebview(val url: String) : SectionItemEffect()
    data class OpenPersonalizationScreen(val goToInterests: Boolean) : SectionItemEffect()
    data class LaunchIntent(val intent: Intent, val requestCode: Int? = null) : SectionItemEffect()
    data class OpenEventWeb(val eventUrl: String, val html: String?) : SectionItemEffect()
    /**
     * Effects without data are singleton objects, so equality is by identity.
     */
    object OpenEpaperApp : SectionItemEffect()
    object ShowPrivacyManager : SectionItemEffect()
    data class HandleUrl(val url: String) : SectionItemEffect()
}
