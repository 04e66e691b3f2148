/*
 * resolve keeps only the required vendors that are IAB vendors and walks the configured
 * restrictions one by one. It skips a restriction whose purpose is unknown or lacks a numeric IAB
 * id, whose type has no TCF match, or that has no vendors block. For the rest it picks vendors by
 * the ALL or LIST rule and keeps those found in the IAB vendor list. It then appends one
 * PublisherRestriction to results.
 */
package io.didomi.sdk

import com.iabtcf.v2.RestrictionType
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor

/**
 * Turns the publisher restrictions of the app config ("app.vendors.iab.restrictions") into the
 * restrictions written to the TCF consent string: one per restricted IAB purpose, with the
 * required IAB vendors it applies to.
 */
internal class VendorPurposeResolver(
    private val restrictions: List<AppConfiguration.App.Vendors.IabVendors.PublisherRestriction>,
    private val iabConfig: VendorConfiguration,
    private val availablePurposes: Map<String, InternalPurpose>,
    private val requiredVendors: Set<InternalVendor>
) {
    /**
     * Cleared at the start of each resolve, so it holds only the latest run, and it is empty until
     * resolve is first called.
     */
    val results = mutableListOf<PublisherRestriction>()

    fun resolve() {
        results.clear()
        val iabVendors = requiredVendors.filter { it.isIabVendor }
        restrictions.forEach { restriction ->
            val purpose = availablePurposes[restriction.purposeId] ?: return@forEach
            // An iabId such as "3" becomes 3; a null or non-numeric iabId drops the restriction.
            val purposeIabId = purpose.iabId?.toIntOrNull() ?: return@forEach
            val type = when (restriction.purposeType) {
                AppConfiguration.App.Vendors.IabVendors.PublisherRestriction.RestrictionType.DISALLOW -> RestrictionType.NOT_ALLOWED
                AppConfiguration.App.Vendors.IabVendors.PublisherRestriction.RestrictionType.REQUIRE_CONSENT -> RestrictionType.REQUIRE_CONSENT
                AppConfiguration.App.Vendors.IabVendors.PublisherRestriction.RestrictionType.REQUIRE_LI -> RestrictionType.REQUIRE_LEGITIMATE_INTEREST
                else -> return@forEach
            }
            val vendors = restriction.vendors ?: return@forEach
            // An unknown vendorsType gives an empty vendor list, but the restriction is still
            // added, with empty id sets. The filter keeps a vendor if the IAB vendor list has its
            // iabId (or its id when iabId is null), or its id.
            val restricted = when (vendors.vendorsType) {
                AppConfiguration.App.Vendors.IabVendors.PublisherRestriction.RestrictionVendors.VendorsType.ALL -> iabVendors
                AppConfiguration.App.Vendors.IabVendors.PublisherRestriction.RestrictionVendors.VendorsType.LIST ->
                    iabVendors.filter { it.id in vendors.ids || it.iabId in vendors.ids }
                else -> emptyList()
            }.filter { iabConfig.vendors.containsKey(it.iabId ?: it.id) || iabConfig.vendors.containsKey(it.id) }
            // vendorIds keeps every picked vendor's id. tcStringVendorIds keeps only numeric ones:
            // a vendor with id "v1" and iabId "755" adds "v1" and 755. A vendor with neither id
            // numeric is left out of the TCF set.
            results.add(
                PublisherRestriction(
                    purposeId = purpose.id,
                    purposeIabId = purposeIabId,
                    specialFeature = purpose.isSpecialFeature,
                    restrictionType = type,
                    vendorIds = restricted.map { it.id }.toSet(),
                    tcStringVendorIds = restricted.mapNotNull { (it.iabId ?: it.id).toIntOrNull() }.toSet()
                )
            )
        }
    }
}
