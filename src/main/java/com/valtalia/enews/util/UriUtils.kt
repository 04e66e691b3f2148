/*
 * Rebuilds the app's callback URI from an OAuth2 redirect and accepts it only if it targets the
 * portal. The redirect's state parameter is Base64-encoded JSON whose callback field holds the
 * target URI. The original state and code are then appended to that target. The result is kept
 * only if it is on the portal's host and path and its last segment is oauth2callback; otherwise an
 * error dialog names both hosts.
 */
package com.valtalia.enews.util

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Log
import java.nio.charset.StandardCharsets.UTF_8
import org.json.JSONException
import org.json.JSONObject
import app.resources.StringIds

class UriUtils(
        private val context: Context,
        private val portalUri: Uri,
) {
    /**
     * Shows the dialog as a side effect of validation, so a context that can display dialogs is
     * needed.
     */
    private fun isValidOAuth2Callback(uri: Uri): Boolean {
        return if (!isPortalNavigation(uri) || !isOAuth2Callback(uri)) {
            AlertDialog.Builder(context)
                    .setTitle(StringIds.invalid_oauth_callback_title)
                    .setMessage(context.getString(StringIds.invalid_oauth_callback_message,
                            portalUri.host, uri.host))
                    .setPositiveButton(StringIds.download_failed_ok) { _, _ -> }
                    .create()
                    .show()
            false
        } else {
            true
        }
    }

    fun getOAuth2Callback(uri: Uri): Uri? {
        // The early returns exit getOAuth2Callback itself with null, after logging the whole URI.
        val code = uri.getQueryParameter("code") ?: run {
            Log.e(TAG, "getOAuth2Callback: Failed to get code query param:$uri")
            return null
        }
        val state = uri.getQueryParameter("state") ?: run {
            Log.e(TAG, "getOAuth2Callback: Failed to get state query param:$uri")
            return null
        }
        val callback = try {
            // Decoded with the default Base64 flags and read as UTF-8.
            JSONObject(String(Base64.decode(state, Base64.DEFAULT), UTF_8))
                    .getString("callback")
        } catch (journeyState: JSONException) {
            Log.e(TAG, "getOAuth2Callback:$uri", journeyState)
            return null
        } ?: run {
            Log.e(TAG, "getOAuth2Callback: Failed to get callback:$uri")
            return null
        }

        // Forwards the original state and code to the decoded target, and takeIf turns a rejected
        // target into null once the dialog is shown.
        return Uri.parse(callback).buildUpon()
                .appendQueryParameter("state", state)
                .appendQueryParameter("code", code)
                .build()
                .takeIf(::isValidOAuth2Callback)
    }

    /**
     * The last segment must match exactly, so ".../oauth2callback/extra" is rejected.
     */
    fun isOAuth2Callback(uri: Uri?) = uri != null && "oauth2callback" == uri.lastPathSegment

    /**
     * The host match ignores case, and the path check is a plain prefix test, so a portal path
     * "/news" also accepts "/newsroom/oauth2callback".
     */
    fun isPortalNavigation(uri: Uri) =
            uri.host.equals(portalUri.host, true) && uri.path!!.startsWith(portalUri.path!!)

    companion object {
        private const val TAG = "UriUtils"
    }
}
