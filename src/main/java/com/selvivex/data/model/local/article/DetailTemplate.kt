/*
 * Lists the layouts for an article's detail screen, each bound by Gson's SerializedName to its
 * German name in the JSON. A name that is not listed deserializes to null.
 */
package com.selvivex.data.model.local.article

import com.google.gson.annotations.SerializedName

enum class DetailTemplate {
    @SerializedName("StandardArtikel") StandardArticle,
    @SerializedName("OhneBildArtikel") WithoutImageArticle,
    @SerializedName("FullscreenArtikel") FullscreenArticle,
    @SerializedName("MeinungArtikel") OpinionArticle,
    @SerializedName("AdvertorialArtikel") AdvertorialArticle,
    @SerializedName("FullscreenAdvertorialArtikel") FullscreenAdvertorialArticle,
    @SerializedName("NativeAdvertorialArtikel") NativeAdvertorialArticle,
    @SerializedName("VideoArtikel") VideoArticle,
    @SerializedName("GalerieArtikel") Gallery
}
