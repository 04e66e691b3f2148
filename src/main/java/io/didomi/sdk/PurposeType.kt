/*
 * Lists the four kinds of purpose entry the SDK distinguishes.
 */
package io.didomi.sdk

internal enum class PurposeType {
    Purpose,
    Category,
    PurposeConsent,
    PurposeLI
}
