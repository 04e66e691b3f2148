package io.didomi.sdk

/**
 * An item exposing a key and a display name.
 */
interface NamedItem {
    fun getKey(): String
    fun getName(): String
}
