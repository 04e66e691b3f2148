/*
 * Wraps loaded data or an error, with a data-less Loading state in between.
 */
package com.calbedex.android_sdk.repository

sealed class Result<out T>(val data: T? = null, val error: Exception? = null) {

    class Success<out T>(data: T?) : Result<T>(data)

    class Loading<T> : Result<T>()

    class Error<T>(error: Exception, data: T? = null) : Result<T>(data, error)
}
