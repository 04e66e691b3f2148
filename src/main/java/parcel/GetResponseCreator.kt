package parcel

import android.os.Parcel
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse

/**
 * Reads and writes a [GetRestoreCredentialResponse] as a safe parcel: its bundle is field 1.
 */
class GetResponseCreator : BundleParcelCreator<GetRestoreCredentialResponse>(::GetRestoreCredentialResponse) {

    override fun newArray(size: Int): Array<GetRestoreCredentialResponse?> = arrayOfNulls(size)

    companion object {
        fun writeToParcel(value: GetRestoreCredentialResponse, dest: Parcel, flags: Int) = writeBundleParcel(value.getBundle(), dest)
    }
}
