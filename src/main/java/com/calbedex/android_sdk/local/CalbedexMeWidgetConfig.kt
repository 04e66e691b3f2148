package com.calbedex.android_sdk.local

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.shared.CalbedexMeContentDirection
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType
import java.net.URLEncoder

/**
 * A configuration object that helps you configure multiple aspects of the Calbedex widget.
 */
class CalbedexMeWidgetConfig() : Parcelable {
    /**
     * Insertion order is kept, so queryParamsToString lists keys in the order the setters first
     * added them.
     */
    private val queryParams: LinkedHashMap<String, String> = linkedMapOf()
    internal val _storiesQueryItems: LinkedHashMap<String, String> = linkedMapOf()
    internal var contentType: CalbedexMeWidgetContentType = CalbedexMeWidgetContentType.ALL
    private var segments: Segment = Segment(name = "tags")
    private var exceptSegments: Segment = Segment(name = "exceptTags")

    /**
     * Content direction. Use [CalbedexMeContentDirection] to set the direction of the content,
     * or null if no direction was set.
     */
    internal var direction: CalbedexMeContentDirection? = null
    internal var language: String = ""

    /**
     * Reads must match writeToParcel exactly: queryParams, segments, exceptSegments, language,
     * the direction ordinal, the stories query items, then the content type ordinal.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readMap(queryParams, String::class.java.classLoader)
        // writeToParcel always writes both segments, so the non-null assertions hold for parcels
        // it produced.
        segments = parcel.readParcelable(Segment::class.java.classLoader)!!
        exceptSegments = parcel.readParcelable(Segment::class.java.classLoader)!!
        language = parcel.readString() ?: ""
        val direction = parcel.readInt()
        // -1 marks a null direction; any ordinal out of range also leaves direction null.
        if (direction >= 0 && direction < CalbedexMeContentDirection.values().size) {
            this.direction = CalbedexMeContentDirection.values()[direction]
        }
        parcel.readMap(_storiesQueryItems, String::class.java.classLoader)
        contentType = CalbedexMeWidgetContentType.values()[parcel.readInt()]
    }

    override fun describeContents(): Int = 0

    /**
     * Joins the query params into a `key=value&key=value` string
     */
    val queryParamsToString: String
        get() {
            // Make a copy of your `queryParams` dictionary and apply the new params
            val params = mutableMapOf<String, String>().apply {
                putAll(queryParams)
                // A cid set through setCustomerId takes priority over the customer id on
                // CalbedexMe.instance.
                if (!containsKey("cid")) {
                    CalbedexMe.instance.customerId?.let { customerId ->
                        put("cid", customerId)
                    }
                }
            }

            // Keys and values are URL-encoded as UTF-8, e.g. {dir=rtl, cid=42} -> "dir=rtl&cid=42".
            return params
                .map {
                    "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}"
                }.joinToString("&")
        }

    /**
     * Converts the segments object into a url query param format
     */
    val segmentsAsQueryParams: String
        get() {
            if (segments.items.isEmpty()) {
                return ""
            }

            return segments.toQueryParam()
        }

    /**
     * Converts the except segments object into a url query param format
     */
    val exceptSegmentsAsQueryParams: String
        get() {
            if (exceptSegments.items.isEmpty()) {
                return ""
            }

            return exceptSegments.toQueryParam()
        }

    internal val storiesQueryItems: Map<String, String>
        get() {
            val queryItems = mutableMapOf<String, String>()
            queryItems.putAll(_storiesQueryItems)

            // Add customer id if the contentType is not `ALL`
            if (contentType != CalbedexMeWidgetContentType.ALL) {
                // Add CID if there is a CID associated with the query
                if (queryParams.containsKey("cid")) {
                    val cid = queryParams["cid"]
                    if (cid != null) {
                        queryItems["cid"] = cid
                    } else {
                        queryItems["cid"] = ""
                    }
                } else {
                    // Add `cid` to the query if customerId is set
                    CalbedexMe.instance.customerId?.let { customerId ->
                        queryItems["cid"] = customerId
                    }
                }
            }

            // toMap returns a copy, so callers cannot change _storiesQueryItems through the
            // result.
            return queryItems.toMap()
        }

    /**
     * A builder class to build a CalbedexMeWidgetConfig object
     */
    class Builder {
        /**
         * build returns this same instance, so setter calls made after build still change the
         * built config.
         */
        private val config: CalbedexMeWidgetConfig = CalbedexMeWidgetConfig()

        /**
         * Sets the language of your stories
         * @param languageCode Language code to query stories with
         */
        fun setLanguage(languageCode: String): Builder {
            // The language is kept both as a stories query item and as a field; both are written
            // to the parcel.
            config._storiesQueryItems["language"] = languageCode
            config.language = languageCode
            return this
        }

        /**
         * Sets a custom query parameter
         * @param name the param name
         * @param value the param value
         */
        fun setQueryParameter(name: String, value: String): Builder {
            config.queryParams[name] = value
            return this
        }

        /**
         * Sets the Content Direction.
         */
        fun setDirection(direction: CalbedexMeContentDirection): Builder {
            config.direction = direction
            // Directions other than LTR and RTL are stored but add no dir query parameter.
            when (direction) {
                CalbedexMeContentDirection.LTR -> config.queryParams["dir"] = "ltr"
                CalbedexMeContentDirection.RTL -> config.queryParams["dir"] = "rtl"
                else -> {
                    // Do nothing
                }
            }
            return this
        }

        /**
         * Sets the contentType.
         * Use `LIKED` or `BOOKMARKED` to filter to liked or bookmarked stories
         */
        fun setContentType(contentType: CalbedexMeWidgetContentType): Builder {
            when (contentType) {
                CalbedexMeWidgetContentType.LIKED -> {
                    config._storiesQueryItems["filter"] = "liked"
                }

                CalbedexMeWidgetContentType.BOOKMARKED -> {
                    config._storiesQueryItems["filter"] = "bookmarked"
                }

                else -> {
                    // Do nothing
                }
            }

            config.contentType = contentType
            return this
        }

        /**
         * Sets the customer id inside the config
         */
        fun setCustomerId(customerId: String): Builder {
            config.queryParams["cid"] = customerId
            return this
        }

        /**
         * Sets the segments.
         * @param items segment titles. `setSegments(null)` OR `setSegments(listOf())` to remove any segments
         */
        fun setSegments(items: List<String>?): Builder {
            // Clearing first makes this a replacement; null and an empty list both leave no items,
            // so segmentsAsQueryParams returns "".
            config.segments.items.clear()
            if (items != null) {
                config.segments.items.addAll(items)
            }
            return this
        }

        /**
         * Sets the exceptSegments.
         * @param items segment titles. `setExceptSegments(null)` OR `setExceptSegments(listOf())`
         * to remove any exception segments
         */
        fun setExceptSegments(items: List<String>?): Builder {
            config.exceptSegments.items.clear()
            if (items != null) {
                config.exceptSegments.items.addAll(items)
            }
            return this
        }

        /**
         * Builds a [CalbedexMeWidgetConfig] object
         */
        fun build(): CalbedexMeWidgetConfig {
            return config
        }
    }

    /**
     * A named list of segment titles that can be rendered as a url query param.
     */
    class Segment(
        val name: String,
        val items: ArrayList<String> = arrayListOf()
    ) : Parcelable {

        /**
         * Reads name before items to match writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.createStringArrayList() ?: arrayListOf()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeStringList(items)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * equals and hashCode both use name and items only, so equal segments always hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Segment) return false
            if (name != other.name) return false
            if (items != other.items) return false
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String {
            // Each item is wrapped in double quotes as is, e.g. [a, b] -> "a","b".
            return "${items
                .map { "\"$it\"" }
                .joinToString(",")}"
        }

        /**
         * Converts the segments object into a url query param format
         */
        fun toQueryParam(): String {
            if (items.isEmpty()) {
                return ""
            }

            // Example: name "tags" with items [a, b] gives tags=["a","b"].
            return "$name=[$this]"
        }

        companion object CREATOR : Parcelable.Creator<Segment> {
            override fun createFromParcel(parcel: Parcel): Segment {
                return Segment(parcel)
            }

            override fun newArray(size: Int): Array<Segment?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeMap(queryParams)
        parcel.writeParcelable(segments, flags)
        parcel.writeParcelable(exceptSegments, flags)
        parcel.writeString(language)
        // The enum ordinal is stored, so reordering CalbedexMeContentDirection constants changes
        // how existing parcels read back.
        parcel.writeInt(direction?.ordinal ?: -1)
        parcel.writeMap(_storiesQueryItems)
        parcel.writeInt(contentType.ordinal)
    }

    companion object CREATOR : Parcelable.Creator<CalbedexMeWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): CalbedexMeWidgetConfig {
            return CalbedexMeWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<CalbedexMeWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
