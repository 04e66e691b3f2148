package com.selmemex.mobilesdk.model

/**
 * This class represent an element in a vendor's list UI.
 *
 */
data class VendorAdapterItem(
  var id: Int? = 9999,
  val name: String? = "",
  var isTurned: Boolean? = false,
  val type: Int? = 0,
  var isCustom: Boolean? = false,
  val claimsConsent: Boolean? = false,
  val isLocked: Boolean? = false
)
