package io.didomi.sdk.user.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Object for storing the user auth params used to encrypt the user ID
 *
 * @param id The received user auth ID
 * @param algorithm The algorithm to use to decrypt the user auth ID
 * @param secretId The secret ID
 * @param initializationVector The initialization vector needed to decrypt
 * @param expiration the expiration timestamp
 */
@Keep
data class UserAuthWithEncryptionParams(
    override val id: String,
    override val algorithm: String,
    override val secretId: String,
    val initializationVector: String,
    override val expiration: Long? = null
) : UserAuthParams, Parcelable {

    /**
     * Field order here must match the reads in createFromParcel. A null expiration writes just 0;
     * 1700 writes 1 then 1700.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(algorithm)
        parcel.writeString(secretId)
        parcel.writeString(initializationVector)
        if (expiration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expiration)
        }
    }

    /**
     * No file descriptors are written, so no flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAuthWithEncryptionParams> {
        override fun createFromParcel(parcel: Parcel): UserAuthWithEncryptionParams {
            // Every string must be non-null here; a null fails the !! check. The int flag decides
            // whether a long follows.
            return UserAuthWithEncryptionParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else parcel.readLong() }
            )
        }

        override fun newArray(size: Int): Array<UserAuthWithEncryptionParams?> {
            return arrayOfNulls(size)
        }
    }

}
