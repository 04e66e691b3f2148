// Stand-in for the Piano ID SDK (io.piano.android:id, not served by any registry): a signed-in user's tokens.
package io.piano.android.id.models

data class PianoIdToken(
    val accessToken: String,
    val refreshToken: String,
    val info: Map<String, Any> = emptyMap(),
)
