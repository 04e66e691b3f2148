package com.selvivex.pianoabohublibandroid.model.piano

/**
 * The sign-in screen returned no result at all.
 */
object PianoIdAuthResultNullException : Exception("Piano ID returned no auth result")
