package com.valtalia.enews.sharing

/**
 * Available sharing channels
 */
enum class SharingChannel {
    ANDROID_DEFAULT_SHARING, // Any capable third party applications
    PRINT, // Share via the platform print service
    EMAIL, // One of the email applications
}
