/*
 * Maps the exact lowercase strings "display" and "video" to creative types; any other value,
 * including null, gives null.
 */
package com.calbedex.android_sdk.shared

internal enum class AdCreativeType(val value:String) {
    DISPLAY("display"),
    VIDEO("video");

    companion object {
        fun parse(value:String?): AdCreativeType? {
            return when (value) {
                DISPLAY.value -> DISPLAY
                VIDEO.value -> VIDEO
                else -> null
            }
        }
    }
}
