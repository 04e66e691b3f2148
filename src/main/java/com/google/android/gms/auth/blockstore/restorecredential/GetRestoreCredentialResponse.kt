/*
 * Holds the Bundle sent back after the restore credential is retrieved, moved across processes as
 * a Parcelable.
 */
package com.google.android.gms.auth.blockstore.restorecredential

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

import parcel.GetResponseCreator

/** The response object received after retrieving the restore credential. */
class GetRestoreCredentialResponse(private val responseBundle: Bundle) : AbstractSafeParcelable() {

	/** Returns the response bundle. */
	fun getBundle(): Bundle {
		// The held Bundle is returned as is, not copied.
		return responseBundle
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		GetResponseCreator.writeToParcel(this, dest, flags)
	}

	companion object {

		/**
		 * Static via JvmField, as Android requires of a Parcelable's CREATOR.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<GetRestoreCredentialResponse> = GetResponseCreator()
	}
}
