package io.piano.android.composer

/** Stand-in for the Piano Composer SDK (not served by any registry): a failed experience execution. */
class ComposerException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
