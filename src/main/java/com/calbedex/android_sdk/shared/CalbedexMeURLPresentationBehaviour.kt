package com.calbedex.android_sdk.shared

/**
 * Where links opened from a story are shown. value equals the name, so it round-trips through
 * valueOf.
 */
enum class CalbedexMeURLPresentationBehaviour(val value: String) {
    EXTERNAL_BROWSER("EXTERNAL_BROWSER"),
    IN_APP_BROWSER("IN_APP_BROWSER")
}
