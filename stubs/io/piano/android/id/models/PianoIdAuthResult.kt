// Stand-in for the Piano ID SDK (io.piano.android:id, not served by any registry): the outcome of a sign-in.
package io.piano.android.id.models

import io.piano.android.id.PianoIdException

sealed class PianoIdAuthResult

data class PianoIdAuthSuccessResult(val token: PianoIdToken, val isNewUser: Boolean = false) : PianoIdAuthResult()

data class PianoIdAuthFailureResult(val exception: PianoIdException) : PianoIdAuthResult()
