/*
 * Carries a purpose's namespace ids across a Parcel; Gson fills them from JSON under the keys num
 * and pub. writeToParcel writes num then pub, and CREATOR reads them back in that same order, so
 * the two must change together.
 */
package io.didomi.sdk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The namespaces of a purpose: its numeric id (num) and its id for the publisher (pub).
 */
@Keep
data class DataProcessingNamespaces(
    @SerializedName("num") override val num: Int? = null,
    @SerializedName("pub") val pub: Int? = null
) : NumberProvider, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue keeps a null as null, so an absent id reads back as null, not 0.
        out.writeValue(num)
        out.writeValue(pub)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataProcessingNamespaces> {
            override fun createFromParcel(parcel: Parcel) = DataProcessingNamespaces(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?
            )

            override fun newArray(size: Int): Array<DataProcessingNamespaces?> = arrayOfNulls(size)
        }
    }
}
