/*
 * Pairs a purchase signature with its purchase data string under uppercase Gson keys.
 */
package com.selvivex.pianoabohublibandroid.model.abohub

import com.google.gson.annotations.SerializedName

data class PurchaseDetails(
    @SerializedName("INAPP_DATA_SIGNATURE") val signature: String,
    @SerializedName("INAPP_PURCHASE_DATA") val purchaseData: String
)
