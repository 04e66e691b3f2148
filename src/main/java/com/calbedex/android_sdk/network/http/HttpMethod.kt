/*
 * HTTP verbs a request can use; value holds the method text.
 */
package com.calbedex.android_sdk.network.http

enum class HttpMethod(val value: String) {
    GET("GET"),
    POST("POST")
}
