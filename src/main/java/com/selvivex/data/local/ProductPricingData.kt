/*
 * Holds one product's pricing as Gson parses it, with three JSON keys renamed; every field may be
 * null.
 */
package com.selvivex.data.local

import com.google.gson.annotations.SerializedName

data class ProductPricingData(
    val productId: String? = null,

    @SerializedName("term_placement")
    val termPlacement: String?,

    @SerializedName("price_trial")
    val priceTrial: String?,

    @SerializedName("price_regular")
    val priceRegular: String?
)
