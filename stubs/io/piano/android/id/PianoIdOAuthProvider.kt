package io.piano.android.id

/** Stand-in for the Piano ID SDK (not served by any registry): a social sign-in provider that the sign-in screen may offer. */
interface PianoIdOAuthProvider {
    val name: String
}
