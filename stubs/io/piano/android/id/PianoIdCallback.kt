package io.piano.android.id

/** Stand-in for the Piano ID SDK (not served by any registry): the answer to a Piano ID call. */
interface PianoIdCallback<T> {
    fun onSuccess(data: T)

    fun onFailure(exception: PianoIdException)

    companion object {
        /** The callback as the result function the client's calls take. */
        @JvmStatic
        fun <T> asResultCallback(callback: PianoIdCallback<T>): (Result<T>) -> Unit = { result ->
            result.fold(
                onSuccess = { callback.onSuccess(it) },
                onFailure = { callback.onFailure(it as? PianoIdException ?: PianoIdException(it)) },
            )
        }
    }
}
