package parcel

import android.os.Parcel
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialRequest

/**
 * Reads and writes a [CreateRestoreCredentialRequest] as a safe parcel: its bundle is field 1.
 */
class CreateRequestCreator : BundleParcelCreator<CreateRestoreCredentialRequest>(::CreateRestoreCredentialRequest) {

    override fun newArray(size: Int): Array<CreateRestoreCredentialRequest?> = arrayOfNulls(size)

    companion object {
        fun writeToParcel(value: CreateRestoreCredentialRequest, dest: Parcel, flags: Int) = writeBundleParcel(value.getBundle(), dest)
    }
}
