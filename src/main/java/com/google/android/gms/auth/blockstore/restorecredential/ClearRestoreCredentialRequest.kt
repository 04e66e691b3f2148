/*
 * Wraps a request Bundle for clearing the restore credential so it can cross process boundaries as
 * a Parcelable.
 */
package com.google.android.gms.auth.blockstore.restorecredential

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

import parcel.ClearRequestCreator

/** The request object for clearing the restore credential. */
class ClearRestoreCredentialRequest(private val requestBundle: Bundle) :
	AbstractSafeParcelable() {

	fun getBundle(): Bundle {
		return requestBundle
	}

	/**
	 * Writing is delegated to ClearRequestCreator, the same type that CREATOR uses for reading.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		ClearRequestCreator.writeToParcel(this, dest, flags)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<ClearRestoreCredentialRequest> = ClearRequestCreator()
	}
}
