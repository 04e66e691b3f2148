package io.didomi.sdk.user.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Object for storing the user auth params used to hash the user ID
 *
 * @param id The received user auth ID
 * @param algorithm The algorithm to use to hash the user auth ID
 * @param secretId The secret ID
 * @param digest The digest used to hash
 * @param salt The salt
 * @param expiration the expiration timestamp
 */
@Keep
data class UserAuthWithHashParams(
    override val id: String,
    override val algorithm: String,
    override val secretId: String,
    val digest: String,
    val salt: String? = null,
    override val expiration: Long? = null
) : UserAuthParams, Parcelable {

    /**
     * Reads in createFromParcel follow this exact order, salt included even when null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(algorithm)
        parcel.writeString(secretId)
        parcel.writeString(digest)
        // salt may be null; createFromParcel reads it without !!.
        parcel.writeString(salt)
        // Presence flag: 0 for no expiration, else 1 followed by the long, e.g. 1, 1700.
        if (expiration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expiration)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAuthWithHashParams> {
        override fun createFromParcel(parcel: Parcel): UserAuthWithHashParams {
            // The four required strings fail on null; only salt and expiration may come back null.
            return UserAuthWithHashParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() }
            )
        }

        override fun newArray(size: Int): Array<UserAuthWithHashParams?> {
            return arrayOfNulls(size)
        }
    }

}
