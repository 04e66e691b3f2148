/*
 * Empty base state that is Parcelable, so it can be put in a Bundle. writeToParcel writes one
 * placeholder int, and the Creator reads it back and always returns a plain BaseState.
 */
package com.selvivex.ui.base.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.PropertyChangeRegistry

open class BaseState : IBaseObservable, Parcelable {

    @Transient
    override var mCallbacks: PropertyChangeRegistry? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1) // Dummy write
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BaseState> = Creator()
    }

    class Creator : Parcelable.Creator<BaseState> {
        override fun createFromParcel(parcel: Parcel): BaseState {
            // This read must match the single int written in writeToParcel, or later reads from
            // the same parcel go out of step.
            parcel.readInt() // Dummy read
            return BaseState()
        }

        override fun newArray(size: Int): Array<BaseState?> {
            return arrayOfNulls(size)
        }
    }
}
