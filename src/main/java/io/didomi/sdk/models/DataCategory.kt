/*
 * Models a data category that Gson fills from id, name and description and that passes between
 * Android components as a Parcelable through CREATOR.
 */
package io.didomi.sdk.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.didomi.sdk.DataProcessing

@Keep
internal data class DataCategory(
    @SerializedName("id")
    override val id: String,

    @SerializedName("name")
    override var name: String = "",

    @SerializedName("description")
    override var description: String = ""

) : DataProcessing {
    override val iabId: String? = null
    override var descriptionLegal: String? = null
    override var illustrations: List<String>? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the three constructor values are written, and createFromParcel reads them back in this
     * order, so the other members return as their defaults.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(description)
    }

    class ParcelCreator : Parcelable.Creator<DataCategory> {
        override fun createFromParcel(parcel: Parcel): DataCategory {
            // Each !! holds because writeToParcel wrote non-null strings.
            return DataCategory(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DataCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataCategory> = ParcelCreator()
    }
}
