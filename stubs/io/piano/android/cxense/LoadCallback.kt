package io.piano.android.cxense

/** Stand-in for the Piano (Cxense) SDK (not served by any registry): the answer to an asynchronous call. */
interface LoadCallback<T> {
    fun onSuccess(data: T)

    fun onError(throwable: Throwable)
}
