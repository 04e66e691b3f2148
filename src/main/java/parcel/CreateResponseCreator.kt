package parcel

import android.os.Parcel
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse

/**
 * Reads and writes a [CreateRestoreCredentialResponse] as a safe parcel: its bundle is field 1.
 */
class CreateResponseCreator : BundleParcelCreator<CreateRestoreCredentialResponse>(::CreateRestoreCredentialResponse) {

    override fun newArray(size: Int): Array<CreateRestoreCredentialResponse?> = arrayOfNulls(size)

    companion object {
        fun writeToParcel(value: CreateRestoreCredentialResponse, dest: Parcel, flags: Int) = writeBundleParcel(value.getBundle(), dest)
    }
}
