/*
 * Holds one user-info line's text and an optional accessibility description, null by default.
 */
package io.didomi.sdk

internal data class UserInfoItemDisplay(val text: String, val accessibilityDescription: String? = null)
