package io.piano.android.id.models

import io.piano.android.id.PianoIdException

/** Stand-in for the Piano ID SDK (not served by any registry): how a sign-in ended. */
sealed class PianoIdAuthResult

/** Stand-in for the Piano ID SDK (not served by any registry): a user signed in. */
data class PianoIdAuthSuccessResult(val token: PianoIdToken, val isNewUser: Boolean) : PianoIdAuthResult()

/** Stand-in for the Piano ID SDK (not served by any registry): the sign-in failed. */
data class PianoIdAuthFailureResult(val exception: PianoIdException) : PianoIdAuthResult()
