/*
 * Holds oauthProvider, socialToken and clientId as three required strings.
 */
package io.piano.android.id.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SocialTokenData(
    val oauthProvider: String,
    val socialToken: String,
    val clientId: String
)
