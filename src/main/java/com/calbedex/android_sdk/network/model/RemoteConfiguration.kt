/*
 * Builds an immutable style value from one JSON object in a single call to fromJson, which reads
 * each key once by a rule chosen by its type. Integers and booleans fall back to the fixed
 * defaults written beside them, text settings become null when the key is absent or JSON null, and
 * the four font slots become nested FontFace values only when the key holds an object. Values are
 * kept as received, with no range or format checks.
 */
package com.calbedex.android_sdk.network.model

import org.json.JSONObject

/**
 * The look of a widget as the server sends it. Sizes are in dp, colors are CSS-like strings,
 * opacities are percentages; a missing key takes the default below.
 */
class RemoteConfiguration(
    val widgetBackgroundColor: String?,
    val itemImageHeight: Int,
    val itemImageWidth: Int,
    val itemRadius: Int,
    val itemRadiusUnit: String?,
    val itemFontSize: Int,
    val itemColor: String?,
    val itemTextAlign: String?,
    val itemTitleShow: Boolean,
    val itemBorderWidth: Int,
    val itemBorderColor: String?,
    val itemBorderPadding: Int,
    val itemOverlayColor: String?,
    val itemOverlayOpacity: Int,
    val itemSeenOpacity: Int,
    val itemSeenBorderColor: String?,
    val itemSeenBorderWidth: Int,
    val itemMarkAsSeen: Boolean,
    val itemLiveLabel: String?,
    val itemLiveBackground: String?,
    val itemLiveColor: String?,
    val itemLiveLabelSize: Int,
    val itemLiveBorderWidth: Int,
    val itemLiveBorderColor: String?,
    val itemLiveLabelPosition: String?,
    val itemNewLabelShow: Boolean,
    val itemNewLabel: String?,
    val itemNewBackground: String?,
    val itemNewColor: String?,
    val itemNewLabelSize: Int,
    val borderRadius: Int,
    val borderWidth: Int,
    val borderColor: String?,
    val titleSize: Int,
    val titleColor: String?,
    val verticalSpacing: Int,
    val horizontalSpacing: Int,
    val itemsGap: Int,
    val headerBorderSize: Int,
    val headerBorderColor: String?,
    val headerAlign: String?,
    val modalBackground: String?,
    val modalBtnWidth: Int,
    val modalBtnHeight: Int,
    val modalButtonBackground: String?,
    val modalButtonFill: String?,
    val titleFont: FontFace?,
    val itemFontFamily: FontFace?,
    val itemLiveLabelFont: FontFace?,
    val itemNewLabelFont: FontFace?
) {
    /**
     * A font for one style slot: its family, its kind (e.g. "google" or "custom") and its id.
     */
    class FontFace(val id: String?, val fontType: String, val fontFamily: String) {
        companion object {
            /**
             * id is null when its key is missing or JSON null; type and family fall back to empty
             * text, so a font object with no keys gives a null id and two empty strings.
             */
            fun fromJson(json: JSONObject): FontFace = FontFace(
                id = if (json.isNull("id")) null else json.getString("id"),
                fontType = json.optString("type", ""),
                fontFamily = json.optString("family", "")
            )
        }
    }

    companion object {
        /**
         * Several JSON keys differ from the property they fill (background feeds
         * widgetBackgroundColor, itemImgHeight and itemImgWidth feed the image sizes,
         * modalBtnBackground and modalBtnFill feed the button colors), so renaming a property
         * leaves the key read unchanged. optInt returns its default for a JSON null too and
         * truncates a fractional number: itemsGap 12.9 becomes 12, and a missing itemsGap becomes
         * 8.
         */
        fun fromJson(json: JSONObject): RemoteConfiguration {
            // An absent key and a JSON null both give null, so an unset text setting is null
            // rather than empty text.
            fun s(key: String): String? = if (json.isNull(key)) null else json.getString(key)
            // optJSONObject gives null for a missing key and for a value that is not an object, so
            // a font sent as plain text is dropped without an error.
            fun font(key: String): FontFace? = json.optJSONObject(key)?.let { FontFace.fromJson(it) }
            // Named arguments, so the order here need not follow the constructor's.
            return RemoteConfiguration(
                widgetBackgroundColor = s("background"),
                itemImageHeight = json.optInt("itemImgHeight", 100),
                itemImageWidth = json.optInt("itemImgWidth", 100),
                itemRadius = json.optInt("itemRadius", 0),
                itemRadiusUnit = s("itemRadiusUnit"),
                itemFontSize = json.optInt("itemFontSize", 12),
                itemColor = s("itemColor"),
                itemTextAlign = s("itemTextAlign"),
                itemTitleShow = json.optBoolean("itemTitleShow", true),
                itemBorderWidth = json.optInt("itemBorderWidth", 0),
                itemBorderColor = s("itemBorderColor"),
                itemBorderPadding = json.optInt("itemBorderPadding", 0),
                itemOverlayColor = s("itemOverlayColor"),
                itemOverlayOpacity = json.optInt("itemOverlayOpacity", 0),
                itemSeenOpacity = json.optInt("itemSeenOpacity", 100),
                itemSeenBorderColor = s("itemSeenBorderColor"),
                itemSeenBorderWidth = json.optInt("itemSeenBorderWidth", 0),
                itemMarkAsSeen = json.optBoolean("itemMarkAsSeen", false),
                itemLiveLabel = s("itemLiveLabel"),
                itemLiveBackground = s("itemLiveBackground"),
                itemLiveColor = s("itemLiveColor"),
                itemLiveLabelSize = json.optInt("itemLiveLabelSize", 10),
                itemLiveBorderWidth = json.optInt("itemLiveBorderWidth", 0),
                itemLiveBorderColor = s("itemLiveBorderColor"),
                itemLiveLabelPosition = s("itemLiveLabelPosition"),
                itemNewLabelShow = json.optBoolean("itemNewLabelShow", false),
                itemNewLabel = s("itemNewLabel"),
                itemNewBackground = s("itemNewBackground"),
                itemNewColor = s("itemNewColor"),
                itemNewLabelSize = json.optInt("itemNewLabelSize", 10),
                borderRadius = json.optInt("borderRadius", 0),
                borderWidth = json.optInt("borderWidth", 0),
                borderColor = s("borderColor"),
                titleSize = json.optInt("titleSize", 16),
                titleColor = s("titleColor"),
                verticalSpacing = json.optInt("verticalSpacing", 0),
                horizontalSpacing = json.optInt("horizontalSpacing", 0),
                itemsGap = json.optInt("itemsGap", 8),
                headerBorderSize = json.optInt("headerBorderSize", 0),
                headerBorderColor = s("headerBorderColor"),
                headerAlign = s("headerAlign"),
                modalBackground = s("modalBackground"),
                modalBtnWidth = json.optInt("modalBtnWidth", 0),
                modalBtnHeight = json.optInt("modalBtnHeight", 0),
                modalButtonBackground = s("modalBtnBackground"),
                modalButtonFill = s("modalBtnFill"),
                titleFont = font("titleFont"),
                itemFontFamily = font("itemFontFamily"),
                itemLiveLabelFont = font("itemLiveLabelFont"),
                itemNewLabelFont = font("itemNewLabelFont")
            )
        }
    }
}
