/*
 * Groups four ID sets, consent and legInt for purposes and vendors, each empty by default.
 */
package io.didomi.sdk

internal data class RequiredIds(
    val consentPurposes: Set<String> = emptySet(),
    val legIntPurposes: Set<String> = emptySet(),
    val consentVendors: Set<String> = emptySet(),
    val legIntVendors: Set<String> = emptySet()
)
