/*
 * Supplies the NamedItem key and name from two fixed string constants, so every instance reports
 * the same pair.
 */
package io.didomi.sdk

class CtvPlatformInfo : NamedItem {
    private val platformKey = "ctv"
    private val platformName = "sdk-ctv"

    override val key: String
        get() = platformName
    override val name: String
        get() = platformKey
}
