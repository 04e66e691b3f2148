package com.selmemex.mobilesdk.model.configuration

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Serializable model with one nullable list of topics per two-letter key; because every property
 * defaults to null, a key missing from the decoded input leaves that property null rather than
 * failing decoding.
 */
@Serializable
data class Topics(
    val en: List<LangTopic>? = null,
    val at: List<LangTopic>? = null,
    val be: List<LangTopic>? = null,
    val bg: List<LangTopic>? = null,
    val ca: List<LangTopic>? = null,
    val hr: List<LangTopic>? = null,
    val cy: List<LangTopic>? = null,
    val cs: List<LangTopic>? = null,
    val da: List<LangTopic>? = null,
    val de: List<LangTopic>? = null,
    val sv: List<LangTopic>? = null,
    val fi: List<LangTopic>? = null,
    val fr: List<LangTopic>? = null,
    val el: List<LangTopic>? = null,
    val et: List<LangTopic>? = null,
    val hu: List<LangTopic>? = null,
    val ie: List<LangTopic>? = null,
    val it: List<LangTopic>? = null,
    val lv: List<LangTopic>? = null,
    val lt: List<LangTopic>? = null,
    val ja: List<LangTopic>? = null,
    val mt: List<LangTopic>? = null,
    val nl: List<LangTopic>? = null,
    val no: List<LangTopic>? = null,
    val pl: List<LangTopic>? = null,
    val pt: List<LangTopic>? = null,
    val ro: List<LangTopic>? = null,
    val ru: List<LangTopic>? = null,
    val sk: List<LangTopic>? = null,
    val sl: List<LangTopic>? = null,
    val si: List<LangTopic>? = null,
    val es: List<LangTopic>? = null,
    val se: List<LangTopic>? = null,
    val tr: List<LangTopic>? = null,
    val zh: List<LangTopic>? = null
) : Parcelable {

    // Reading from a Parcel is a stub and always throws.
    constructor(parcel: Parcel) : this(TODO("en"))

    // Writing to a Parcel is a stub and writes nothing.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors; the only other value
     * Parcelable defines for this is the file-descriptor flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so that it compiles to the static CREATOR field that
     * Android looks up by reflection when it rebuilds Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<Topics> {
        override fun createFromParcel(parcel: Parcel): Topics {
            return Topics(parcel)
        }

        override fun newArray(size: Int): Array<Topics?> {
            // The array only allocates slots: for size 3 it returns [null, null, null], and the
            // caller fills each entry.
            return arrayOfNulls(size)
        }
    }
}
