/*
 * No SerializedName here, so any Gson mapping uses these camelCase names.
 */
package com.selvivex.pianoabohublibandroid.model.abohub

data class PurchaseData(
    val autoRenewing: Boolean,
    val packageName: String,
    val productId: String,
    val purchaseToken: String,
    val orderId: String
)
