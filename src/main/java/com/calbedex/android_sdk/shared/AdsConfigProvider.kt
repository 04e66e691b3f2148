/*
 * Turns a provider string into a provider constant by exact, case-sensitive match.
 */
package com.calbedex.android_sdk.shared

enum class AdsConfigProvider(val value:String) {
    STORIFYME("STORIFYME"),
    ADMANAGER("ADMANAGER"),
    ADSENSE("ADSENSE"),
    CUSTOM("CUSTOM");

    companion object {
        fun parse(value:String?): AdsConfigProvider? {
            return when (value) {
                // A null input gives null, while any other unrecognised string, even "storifyme"
                // in lowercase, falls back to CUSTOM rather than null.
                null -> return null
                STORIFYME.value -> STORIFYME
                ADMANAGER.value -> ADMANAGER
                ADSENSE.value -> ADSENSE
                else -> CUSTOM
            }
        }
    }
}
