/*
 * Holds one vendor's serializable data; its derived properties read id ranges, mapping ids above
 * 10,000 back down and flagging custom vendors.
 */
package com.selmemex.mobilesdk.model

import kotlinx.serialization.Serializable

/**
 * This class represent the vendors object
 *
 */
@Serializable
data class Vendor(
  var id: Int,
  var name: String? = null,
  var purposes: List<Int>? = null,
  var legIntPurposes: List<Int>? = null,
  var flexiblePurposes: List<Int>? = null,
  var specialPurposes: List<Int>? = null,
  var features: List<Int>? = null,
  var specialFeatures: List<Int>? = null,
  var policyUrl: String? = null,
  var overflow: Overflow? = null
) {

  constructor() : this(0, "", emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), "", null)

  /**
   * For example, 10,005 gives 5, while 10,000 itself stays 10,000.
   */
  val idForTCString
    get() = if (id > 10_000) id - 10_000 else id

  val isCustom
    get() = id > 10_000

  /**
   * Any id above 20,000 also counts as custom.
   */
  val isFromATPList
    get() = id > 20_000
}
