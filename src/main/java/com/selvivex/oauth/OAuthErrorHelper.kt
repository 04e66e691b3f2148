/*
 * Sends a throwable to one of two callbacks. A Retrofit HttpException with status 401 goes to the
 * force-login callback, and every other error, including non-HTTP ones, goes to onError. The two
 * overloads take Kotlin lambdas or RxJava functional interfaces and use the same check.
 */
package com.selvivex.oauth

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import retrofit2.HttpException

/**
 * OAuthErrorHelper provides functionality to order unauthorized HTTP Errors to the correct callback.
 */
object OAuthErrorHelper {

    @JvmStatic
    fun onError(throwable: Throwable, onForceLogin: () -> Unit, onError: (Throwable) -> Unit) {
        if (shouldForceLogin(throwable))
            onForceLogin()
        else
            onError(throwable)
    }

    private fun shouldForceLogin(throwable: Throwable): Boolean {
        return throwable is HttpException
                && throwable.code() == 401
    }

    @JvmStatic
    fun onError(throwable: Throwable, onForceLogin: Action, onError: Consumer<Throwable>) {
        if (shouldForceLogin(throwable)) {
            onForceLogin.run()
        } else {
            onError.accept(throwable)
        }
    }
}
