/*
 * Fixed NamedItem whose key is "sdk-mobile" and whose name is "app"; every instance holds the same
 * values.
 */
package io.didomi.sdk

internal class SdkIdentity : NamedItem {
    override val key = "sdk-mobile"
    override val name = "app"
}
