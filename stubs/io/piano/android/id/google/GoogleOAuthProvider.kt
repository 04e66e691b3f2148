package io.piano.android.id.google

import io.piano.android.id.PianoIdOAuthProvider

/** Stand-in for the Piano ID SDK's Google sign-in provider (not served by any registry). */
class GoogleOAuthProvider : PianoIdOAuthProvider {
    override val name: String = "google"
}
