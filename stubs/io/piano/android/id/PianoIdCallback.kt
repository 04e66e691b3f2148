// Stand-in for the Piano ID SDK (io.piano.android:id, not served by any registry): the callback of its calls.
package io.piano.android.id

interface PianoIdCallback<T> {
    fun onSuccess(data: T)
    fun onFailure(exception: PianoIdException)

    companion object {
        /** Turns the callback into the Result form the client's calls take. */
        fun <T> asResultCallback(callback: PianoIdCallback<T>): (Result<T>) -> Unit = { result ->
            result.fold(
                { callback.onSuccess(it) },
                { callback.onFailure(it as? PianoIdException ?: PianoIdException(it)) }
            )
        }
    }
}
