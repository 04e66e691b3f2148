/*
 * Two filter choices: Vendors and None.
 */
package io.didomi.sdk

internal enum class VendorFilter {
    Vendors, None
}
