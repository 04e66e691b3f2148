package io.didomi.sdk.consent.model

/**
 * The status of one purpose or vendor in the consent token.
 */
enum class ConsentStatus {
    ENABLE,
    DISABLE,
    UNKNOWN
}
