/*
 * Pairs a dynamic integration id with a JSON payload and makes the pair Parcelable by writing both
 * as strings, the payload in its serialized JSON text form.
 */
package com.calbedex.android_sdk.shared

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class CalbedexMeDynamicData(val dynamicIntegrationId:String, val data:JSONObject):Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a null payload string becomes
     * an empty JSON object instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        JSONObject(parcel.readString() ?: "{}")
    )

    // Two instances are equal when they refer to the same dynamic integration
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalbedexMeDynamicData) return false
        return dynamicIntegrationId == other.dynamicIntegrationId
    }

    /**
     * Hashes only the id, matching equals, so two instances with different data count as the same
     * entry in sets and maps.
     */
    override fun hashCode(): Int = dynamicIntegrationId.hashCode()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dynamicIntegrationId)
        dest.writeString(data.toString())
    }

    companion object CREATOR : Parcelable.Creator<CalbedexMeDynamicData> {
        override fun createFromParcel(parcel: Parcel) = CalbedexMeDynamicData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CalbedexMeDynamicData>(size)
    }
}
