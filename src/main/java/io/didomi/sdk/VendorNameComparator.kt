/*
 * Orders InternalVendor objects alphabetically by name, ignoring letter case, for use with
 * sortedWith.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalVendor

internal object VendorNameComparator : (InternalVendor, InternalVendor) -> Int {
    override fun invoke(firstVendor: InternalVendor, secondVendor: InternalVendor): Int {
        return firstVendor.name.compareTo(secondVendor.name, ignoreCase = true)
    }
}
