/*
 * Carries the Bundle of a store-credential request, parcelled through CreateRequestCreator.
 */
package com.google.android.gms.auth.blockstore.restorecredential

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

import parcel.CreateRequestCreator

/**
 * The request object for storing the restore credential.
 */
class CreateRestoreCredentialRequest(
	private val requestBundle: Bundle
) : AbstractSafeParcelable() {

	/** Returns the request bundle. */
	fun getBundle(): Bundle {
		// The held Bundle itself is returned, not a copy, so changes made through it alter this
		// request.
		return requestBundle
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		CreateRequestCreator.writeToParcel(this, dest, flags)
	}

	companion object {

		/**
		 * JvmField makes CREATOR a static field, which Android's unparceling looks up by name.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<CreateRestoreCredentialRequest> = CreateRequestCreator()
	}
}
