package io.piano.android.id

/** Stand-in for the Piano ID SDK (not served by any registry): a failure of a Piano ID call. */
class PianoIdException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
