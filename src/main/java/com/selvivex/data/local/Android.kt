/*
 * Holds product details read from JSON by Gson: @SerializedName maps snake_case keys onto
 * camelCase properties, sku keeps its own name, and the nullable properties may be missing.
 */
package com.selvivex.data.local

import com.google.gson.annotations.SerializedName

data class Android(
    val sku: String,

    @SerializedName("piano_term_id")
    val pianoTermId: String,

    @SerializedName("piano_term_name")
    val pianoTermName: String,

    @SerializedName("piano_offer_id")
    val pianoOfferId: String,

    @SerializedName("piano_period")
    val pianoPeriod: String?,

    @SerializedName("piano_trial_price")
    val pianoTrialPrice: String?,

    @SerializedName("piano_full_price")
    val pianoFullPrice: String?,

    @SerializedName("article_id")
    val articleId: String?,

    @SerializedName("term_placement")
    val termPlacement: String?,
)
