/*
 * Signals a missing connection and always wraps an underlying cause.
 */
package com.calbedex.android_sdk.repository.exceptions

class NoInternetConnectionException(throwable: Throwable) : Exception("Error: No internet connection!", throwable)
