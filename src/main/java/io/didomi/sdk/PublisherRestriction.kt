package io.didomi.sdk

import com.iabtcf.v2.RestrictionType

/**
 * This class describes a publisher restriction
 */
internal data class PublisherRestriction(

    val purposeId: String,

    val purposeIabId: Int,

    val specialFeature: Boolean,

    val restrictionType: RestrictionType,

    var vendorIds: Set<String>? = null,

    var tcStringVendorIds: Set<Int>? = null
)
