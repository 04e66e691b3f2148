package com.valtalia.enews.model

/**
 * Answer of an asynchronous request of the search and config services.
 */
interface ResponseCallBack<T> {
    fun onSuccess(data: T)

    fun onError(throwable: Throwable)
}
