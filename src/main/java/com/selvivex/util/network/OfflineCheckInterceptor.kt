/*
 * OkHttp interceptor that fails a request before it is sent unless an active network is connected
 * or connecting.
 */
package com.selvivex.util.network

import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response

class OfflineCheckInterceptor(private val connectivityManager: ConnectivityManager) :
    Interceptor {

    private fun isConnected(): Boolean {
        val netInfo = connectivityManager.activeNetworkInfo
        return netInfo != null && netInfo.isConnectedOrConnecting
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The exception subclasses IOException, so callers receive it through OkHttp's normal
        // failure path.
        if (isConnected().not()) throw OfflineException("no internet")

        val request = chain.request().newBuilder().build()

        return chain.proceed(request)

    }
}
