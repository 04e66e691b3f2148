/*
 * Copies the iab2 and num values of config namespaces into a Vendor.Namespaces.
 */
package io.didomi.sdk

internal fun ConfigVendor.Namespaces.toNamespaces(): Vendor.Namespaces {
    return Vendor.Namespaces(this.iab2, this.num)
}
