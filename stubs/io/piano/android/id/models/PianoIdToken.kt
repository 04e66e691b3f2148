package io.piano.android.id.models

/** Stand-in for the Piano ID SDK (not served by any registry): the tokens of a signed-in user and what they say (e.g. "exp"). */
data class PianoIdToken(
    val accessToken: String,
    val refreshToken: String,
    val info: Map<String, Any> = emptyMap(),
)
