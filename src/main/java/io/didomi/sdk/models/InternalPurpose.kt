/*
 * Holds a purpose's id, texts, illustrations and namespaces, which Gson fills from the JSON keys
 * given, and legal-basis flags that are @Transient and so are set in code rather than read from
 * JSON. The derived properties combine the consent, legitimate interest and essential flags into
 * the cases callers check. Instances cross Android components as a Parcel, so writeToParcel and
 * CREATOR.createFromParcel must keep the same field order.
 */
package io.didomi.sdk.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.didomi.sdk.DataProcessing
import io.didomi.sdk.DataProcessingNamespaces
import io.didomi.sdk.HasNamespaces
import io.didomi.sdk.purpose.common.model.PurposeCategory

/**
 * The implementation of [DataProcessing] for purposes, used internally in the SDK.
 */
@Keep
data class InternalPurpose(
    @SerializedName("id")
    override val id: String,
    @SerializedName("iabId")
    override val iabId: String? = null,
    @SerializedName("name")
    override var name: String = "",
    @SerializedName("description")
    override var description: String = "",
    @SerializedName("descriptionLegal")
    override var descriptionLegal: String? = null,
    @SerializedName("illustrations")
    override var illustrations: List<String>? = null,
    @Transient
    var isConsent: Boolean = false,
    @Transient
    var isEssential: Boolean = false,
    @Transient
    var isLegitimateInterest: Boolean = false,
    @Transient
    var isSpecialFeature: Boolean = false,
    @Transient
    internal val type: String? = null,
    @SerializedName("namespaces")
    override val namespaces: DataProcessingNamespaces? = null,
    // Internal attributes that are not exposed through the [DataProcessing] interface
    @Transient
    internal var iabConsentRequired: Boolean = false,
    @Transient
    internal var iabLiRequired: Boolean = false,
    @Transient
    internal var isFirstPartyConsent: Boolean = false,
    @Transient
    internal var isFirstPartyLi: Boolean = false,
) : DataProcessing, HasNamespaces {

    /**
     * Category of the purpose.
     */
    @Transient
    var category: PurposeCategory? = null

    /**
     * True only for consent that is not essential: isConsent=true with isEssential=true gives
     * false.
     */
    val isConsentNotEssential
        get() = isConsent && !isEssential

    val isLegitimateInterestNotEssential
        get() = isLegitimateInterest && !isEssential

    /**
     * Needs legitimate interest, not essential and no consent; a purpose with both consent and
     * legitimate interest gives false.
     */
    fun isLegitimateInterestOnly() = isLegitimateInterestNotEssential && !isConsent
    
    /**
     * The iab and first-party flags and category are not written, so a copy rebuilt by CREATOR has
     * them at their defaults (false and null).
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(iabId)
            writeString(name)
            writeString(description)
            writeString(descriptionLegal)
            writeStringList(illustrations)
            // Booleans go out as 1 or 0 and are read back as true for any nonzero int.
            writeInt(if (isConsent) 1 else 0)
            writeInt(if (isEssential) 1 else 0)
            writeInt(if (isLegitimateInterest) 1 else 0)
            writeInt(if (isSpecialFeature) 1 else 0)
            writeString(type)
            // A marker int comes before namespaces: 0 means null and nothing follows, 1 means the
            // namespaces' own parcel data follows.
            if (namespaces == null) {
                writeInt(0)
            } else {
                writeInt(1)
                namespaces.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        const val PERSONAL_DATA_TYPE = "personalDataType"

        @JvmField
        val CREATOR = object : Parcelable.Creator<InternalPurpose> {
            // Reads in exactly the order writeToParcel writes; the non-null assertions on id, name
            // and description hold because those properties are non-null when written.
            override fun createFromParcel(parcel: Parcel): InternalPurpose = InternalPurpose(
                id = parcel.readString()!!,
                iabId = parcel.readString(),
                name = parcel.readString()!!,
                description = parcel.readString()!!,
                descriptionLegal = parcel.readString(),
                illustrations = parcel.createStringArrayList(),
                isConsent = parcel.readInt() != 0,
                isEssential = parcel.readInt() != 0,
                isLegitimateInterest = parcel.readInt() != 0,
                isSpecialFeature = parcel.readInt() != 0,
                type = parcel.readString(),
                namespaces = if (parcel.readInt() == 0) null else DataProcessingNamespaces.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<InternalPurpose?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
}
