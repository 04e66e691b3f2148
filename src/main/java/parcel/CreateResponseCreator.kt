package parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * Reads and writes a [CreateRestoreCredentialResponse] as a safe parcel: its bundle is field 1.
 */
class CreateResponseCreator : Parcelable.Creator<CreateRestoreCredentialResponse> {

    override fun createFromParcel(source: Parcel): CreateRestoreCredentialResponse {
        val end = SafeParcelReader.validateObjectHeader(source)
        var bundle: Bundle? = null
        while (source.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(source)
            if (SafeParcelReader.getFieldId(header) == 1) {
                bundle = SafeParcelReader.createBundle(source, header)
            } else {
                SafeParcelReader.skipUnknownField(source, header)
            }
        }
        SafeParcelReader.ensureAtEnd(source, end)
        return CreateRestoreCredentialResponse(bundle ?: Bundle())
    }

    override fun newArray(size: Int): Array<CreateRestoreCredentialResponse?> = arrayOfNulls(size)

    companion object {
        fun writeToParcel(value: CreateRestoreCredentialResponse, dest: Parcel, flags: Int) {
            val start = SafeParcelWriter.beginObjectHeader(dest)
            SafeParcelWriter.writeBundle(dest, 1, value.getBundle(), false)
            SafeParcelWriter.finishObjectHeader(dest, start)
        }
    }
}
