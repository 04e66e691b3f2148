/*
 * Item that exposes a string key and a display name.
 */
package io.didomi.sdk

interface NamedItem {
    val key: String
    val name: String
}
