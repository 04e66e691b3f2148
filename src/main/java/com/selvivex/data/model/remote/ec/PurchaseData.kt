/*
 * Mutable holder for a purchase's role, expiry text and timestamp, receipt and flags.
 */
package com.selvivex.data.model.remote.ec

data class PurchaseData(
    var role: String,
    var validUntil: String,
    var validUntilTimeStamp: Long,
    var appId: String,
    var receipt: String,
    var osType: String,
    var autoRenewable: Boolean,
    var base64Encoded: Boolean,
)
