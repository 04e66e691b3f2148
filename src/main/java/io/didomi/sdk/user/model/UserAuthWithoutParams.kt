/*
 * Holds only the user auth ID and writes it to a Parcel as one string, which createFromParcel
 * reads back as the single constructor argument.
 */
package io.didomi.sdk.user.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Object for storing the user ID only
 *
 * @param id The received user auth ID
 */
@Keep
data class UserAuthWithoutParams(
    override val id: String
) : UserAuth, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAuthWithoutParams> {
        override fun createFromParcel(parcel: Parcel): UserAuthWithoutParams {
            return UserAuthWithoutParams(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserAuthWithoutParams?> {
            return arrayOfNulls(size)
        }
    }
}
