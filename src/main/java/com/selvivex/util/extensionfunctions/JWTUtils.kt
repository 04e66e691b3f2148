/*
 * Reads the payload of a dot-separated JWT (its second segment) as URL-safe Base64, then parses it
 * with Gson into a private user model to get the username or to decide whether the token counts as
 * invalid.
 */
package com.selvivex.util.extensionfunctions

import android.util.Base64

import com.google.gson.Gson

private fun String.decodeJWTBody(): String =
        String(Base64.decode(split('.').getOrNull(1).orEmpty(), Base64.URL_SAFE), Charsets.UTF_8)

fun String.decodeSSOTokenUsername(): String? =
        decodeJWTBody().let {
            Gson().fromJson(it, SSOToken::class.java)?.user?.username
        }

fun String.hasInvalidToken(): Boolean =
        decodeJWTBody().let {
            val token = Gson().fromJson(it, SSOToken::class.java)
            // Elvis binds tighter than && and ||, so this means: a user is present and its
            // username is blank, or the payload contains "Gast-". A null username counts as not
            // blank.
            token?.user != null && token.user.username?.isBlank() ?: false || it.contains("Gast-")
        }

private data class SSOToken(val user: SSOUser? = null)

private data class SSOUser(
    val id: String? = null,
    val email: String? = null,
    val username: String? = null
)
