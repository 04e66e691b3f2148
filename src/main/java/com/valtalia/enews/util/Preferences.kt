/*
 * Reads and writes two app settings, the interstitial placement and the portal URL, in the default
 * shared preferences. Each setting uses two keys: a selector key stores the name of a second key,
 * and that second key holds the value. The getters follow the selector key to its target, and the
 * setters write both keys at once. Null or blank input becomes the NOT_READ marker, and stored
 * portal URLs end with a slash so the value read back matches what was written.
 */
package com.valtalia.enews.util

import android.content.Context
import androidx.preference.PreferenceManager
import com.valtalia.enews.InterstitialHelper
import app.resources.StringIds

object Preferences {

    // These Strings are used to detect and trace a failed preferences read more easily.
    const val INTERSTITIAL_STRING_PREFERENCE_NOT_READ = "<interstitial string preference not read>"
    const val PORTAL_URL_PREFERENCE_NOT_READ = "<portal url preference not read>"

    const val INTERSTITIAL_STRING_PREFERENCE_NOT_SELECTED = "<interstitial string preference not selected>"
    const val PORTAL_URL_PREFERENCE_NOT_SELECTED = "<portal url preference not selected>"

    /**
     * Returns the placement behind the selector key, or an empty string when none is valid or the
     * stored value is "NO_PLACEMENT".
     */
    @JvmStatic
    fun getInterstitialString(context: Context): String {
        val key = context.getString(StringIds.selected_placement) ?: ""
        return getInterstitialStringByKey(context, key).let {
            if (it == "NO_PLACEMENT") {
                ""
            } else {
                it
            }
        }
    }

    @JvmStatic
    fun getInterstitialStringByKey(context: Context, key: String): String {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var interstitial: String? = prefs.getString(key, INTERSTITIAL_STRING_PREFERENCE_NOT_READ)
        // Only the selector key holds a key name rather than a value, so its result is used as a
        // second lookup key with an empty default.
        if (key == context.getString(StringIds.selected_placement)) {
            interstitial = prefs.getString(interstitial, "")
        }
        // Any value that InterstitialHelper rejects comes back as an empty string, so callers
        // never receive the NOT_READ marker from this method.
        return when {
            InterstitialHelper.isValidInterstitial(interstitial!!) -> interstitial
            else -> ""
        }
    }

    @JvmStatic
    fun getPortalUrl(context: Context): String {
        val key = context.getString(StringIds.key_pref_portal_url) ?: ""
        return getPortalUrlByKey(context, key)
    }

    @JvmStatic
    fun getPortalUrlByKey(context: Context, key: String): String {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var portalUrl: String? = prefs.getString(key, PORTAL_URL_PREFERENCE_NOT_READ)
        // As with the interstitial, the selector key's value is the name of the key that holds the
        // URL.
        if (key == context.getString(StringIds.key_pref_portal_url)) {
            portalUrl = prefs.getString(portalUrl, "")
        }
        // A missing or blank value becomes the NOT_READ marker, so this method never returns an
        // empty string.
        portalUrl = portalUrl ?: PORTAL_URL_PREFERENCE_NOT_READ
        if (portalUrl.trim { it <= ' ' } == "") portalUrl = PORTAL_URL_PREFERENCE_NOT_READ
        // Adds a trailing slash to real URLs only: "news" becomes "news/", "news/" is unchanged,
        // and the marker is left as it is.
        if (portalUrl.isNotEmpty() && !portalUrl.endsWith("/") && portalUrl != PORTAL_URL_PREFERENCE_NOT_READ) {
            portalUrl = "$portalUrl/"
        }
        return portalUrl
    }

    @JvmStatic
    fun setInterstitialPlacementString(context: Context, placement: String?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Null or blank placements are stored as the NOT_READ marker rather than as empty text.
        var placementToSave = placement ?: INTERSTITIAL_STRING_PREFERENCE_NOT_READ
        if (placementToSave.trim { it <= ' ' } == "") placementToSave = INTERSTITIAL_STRING_PREFERENCE_NOT_READ
        // The validity result is not used; the placement is stored either way.
        InterstitialHelper.isValidInterstitial(placementToSave)
        // Points the selector key at placement_1 and stores the value there in one edit, so
        // getInterstitialString reads it back through that indirection.
        prefs.edit()
                .putString(context.getString(StringIds.selected_placement), context.getString(StringIds.placement_1))
                .putString(context.getString(StringIds.placement_1), placementToSave)
                .apply()
    }

    fun setPortalUrl(context: Context, url: String?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var urlToSave = url ?: PORTAL_URL_PREFERENCE_NOT_READ
        if (urlToSave.trim { it <= ' ' } == "") urlToSave = PORTAL_URL_PREFERENCE_NOT_READ
        if (urlToSave.isNotEmpty() && !urlToSave.endsWith("/") && urlToSave != PORTAL_URL_PREFERENCE_NOT_READ) {
            urlToSave = "$urlToSave/"
        }
        // Writes the selector key and the URL together, with the same normalisation
        // getPortalUrlByKey applies on read.
        prefs.edit()
                .putString(context.getString(StringIds.key_pref_portal_url), context.getString(StringIds.key_pref_portal_url_1))
                .putString(context.getString(StringIds.key_pref_portal_url_1), urlToSave)
                .apply()
    }
}
