/*
 * Builds OAuth request values: trimmed scopes joined with spaces, and a Basic header from UTF-8
 * login:password encoded as unwrapped Base64.
 */
package com.selvivex.oauth.util

import android.util.Base64

internal object Util {

    fun scopesAsString(scopes: List<String>): String {
        return scopes.joinToString(" ") { it.trim() }
    }

    fun getBasicAuth(login: String, password: String): String {
        return "Basic " + Base64.encodeToString("$login:$password".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }


}
