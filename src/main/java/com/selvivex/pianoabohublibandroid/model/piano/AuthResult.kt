/*
 * Represents an authentication outcome as exactly one of two cases: a Piano ID success result, or
 * an exception carrying the failure.
 */
package com.selvivex.pianoabohublibandroid.model.piano

import io.piano.android.id.models.PianoIdAuthSuccessResult

sealed class AuthResult {
    data class Success(val pianoIdAuthSuccessResult: PianoIdAuthSuccessResult) : AuthResult()
    data class Error(val exception: Exception) : AuthResult()
}
