package parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialRequest
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * Reads and writes a [GetRestoreCredentialRequest] as a safe parcel: its bundle is field 1.
 */
class GetRequestCreator : Parcelable.Creator<GetRestoreCredentialRequest> {

    override fun createFromParcel(source: Parcel): GetRestoreCredentialRequest {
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
        return GetRestoreCredentialRequest(bundle ?: Bundle())
    }

    override fun newArray(size: Int): Array<GetRestoreCredentialRequest?> = arrayOfNulls(size)

    companion object {
        fun writeToParcel(value: GetRestoreCredentialRequest, dest: Parcel, flags: Int) {
            val start = SafeParcelWriter.beginObjectHeader(dest)
            SafeParcelWriter.writeBundle(dest, 1, value.getBundle(), false)
            SafeParcelWriter.finishObjectHeader(dest, start)
        }
    }
}
