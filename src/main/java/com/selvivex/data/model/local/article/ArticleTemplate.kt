/*
 * Gson's SerializedName ties each constant to the German template name found in the JSON. A name
 * that is not listed here deserializes to null rather than to Default.
 */
package com.selvivex.data.model.local.article

import com.google.gson.annotations.SerializedName

enum class ArticleTemplate {
    @SerializedName("HeuteArtikel") TodayArticle,
    @SerializedName("HeuteMeinungsArtikel") TodayOpinion,
    @SerializedName("HeuteAdvertorial") TodayAdvertorial,
    @SerializedName("TickerArtikel") TickerArticle,
    @SerializedName("TickerMeinungsArtikel") TickerOpinion,
    @SerializedName("MeinungsArtikel") Opinion,
    @SerializedName("AdvertorialArtikel") Advertorial,
    @SerializedName("GalerieArtikel") Gallery,
    @SerializedName("VideoArtikel") Video,
    @SerializedName("StandardArtikel") Default
}
