package parcel

import android.os.Parcel
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialRequest

/**
 * Reads and writes a [GetRestoreCredentialRequest] as a safe parcel: its bundle is field 1.
 */
class GetRequestCreator : BundleParcelCreator<GetRestoreCredentialRequest>(::GetRestoreCredentialRequest) {

    override fun newArray(size: Int): Array<GetRestoreCredentialRequest?> = arrayOfNulls(size)

    companion object {
        fun writeToParcel(value: GetRestoreCredentialRequest, dest: Parcel, flags: Int) = writeBundleParcel(value.getBundle(), dest)
    }
}
