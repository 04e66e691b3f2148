// Stand-in for the Piano ID SDK (io.piano.android:id, not served by any registry): the error type of its calls.
package io.piano.android.id

class PianoIdException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    constructor(cause: Throwable) : this(cause.message, cause)
}
