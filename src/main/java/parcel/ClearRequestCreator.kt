package parcel

import android.os.Parcel
import com.google.android.gms.auth.blockstore.restorecredential.ClearRestoreCredentialRequest

/**
 * Reads and writes a [ClearRestoreCredentialRequest] as a safe parcel: its bundle is field 1.
 */
class ClearRequestCreator : BundleParcelCreator<ClearRestoreCredentialRequest>(::ClearRestoreCredentialRequest) {

    override fun newArray(size: Int): Array<ClearRestoreCredentialRequest?> = arrayOfNulls(size)

    companion object {
        fun writeToParcel(value: ClearRestoreCredentialRequest, dest: Parcel, flags: Int) = writeBundleParcel(value.getBundle(), dest)
    }
}
