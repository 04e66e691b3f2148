/*
 * Wraps another exception and passes it to Exception as this exception's cause.
 */
package com.selvivex.pianoabohublibandroid.model.piano

data class PianoIdAuthResultFailureException(val exception: Exception) :Exception(exception)
