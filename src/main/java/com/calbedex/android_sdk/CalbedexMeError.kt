/*
 * Describes a failure passed to onFail callbacks: the error kind, the object kind with an optional
 * id, a message and the underlying exception, if any.
 */
package com.calbedex.android_sdk

data class CalbedexMeError(
    val type: ErrorType,
    val objectType: ObjectType,
    val objectId: Long? = null,
    val message: String,
    val error: Exception?
) {

    enum class ErrorType {
        NETWORK_ERROR,
        REMOTE_DECODE_FAILURE,
        STORY_LOAD_FAILED,
        AD_LOAD_FAILED
    }

    enum class ObjectType {
        STORY,
        WIDGET,
        SHORTS,
        ADS
    }

}
