/*
 * The abstract base for article flex modules. Its enum holds the JSON strings that Gson maps to
 * each constant, and each subclass sets flexModuleType in its init block.
 */
package com.selvivex.data.model.local.article

import com.google.gson.annotations.SerializedName
import com.selvivex.data.model.local.article.Content

abstract class FlexModule : Content() {

    enum class FlexModuleType {
        @SerializedName("free-html")
        FREE_HTML,
        @SerializedName("inline-menu_diashow")
        INLINE_DIASHOW,
        @SerializedName("link-box")
        LINK_BOX,
        @SerializedName("fact-box")
        FACT_BOX,
        @SerializedName("inline-article-picture")
        INLINE_PICTURE,
        @SerializedName("zitate")
        QUOTE,
        @SerializedName("download")
        DOWNLOAD,
        @SerializedName("inline-video")
        INLINE_VIDEO,
        @SerializedName("video3")
        INLINE_VIDEO_3,
        @SerializedName("more_topic")
        MORE_TOPIC,
        @SerializedName("google-map")
        GOOGLE_MAP,
        @SerializedName("audio")
        AUDIO,
        @SerializedName("info")
        INFO,
        RECOMMENDATIONS,
        UNKNOWN
    }

    @SerializedName("flexmoduleType")
    var flexModuleType = FlexModuleType.UNKNOWN

}
