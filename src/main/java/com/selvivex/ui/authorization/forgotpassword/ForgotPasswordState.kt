/*
 * Holds the email typed on the forgot-password screen and notifies data binding when it changes.
 * Parceling writes only a marker int of 1, never the email. createFromParcel returns a fresh state
 * with an empty email when the marker is nonzero, and null when it is zero.
 */
package com.selvivex.ui.authorization.forgotpassword

import com.selvivex.BR
import android.os.Parcel
import android.os.Parcelable

import com.selvivex.ui.base.viewmodel.BaseState
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

class ForgotPasswordState() : BaseState() {
    // second argument is the data binding property id
    @delegate:Transient
    var email by NotifyPropertyChangedDelegate("", BR.email)

    /**
     * Reads nothing from the parcel, so the email restarts as an empty string.
     */
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ForgotPasswordState> {
        override fun createFromParcel(parcel: Parcel): ForgotPasswordState? {
            return if (parcel.readInt() != 0) ForgotPasswordState(parcel) else null
        }

        override fun newArray(size: Int): Array<ForgotPasswordState?> {
            return arrayOfNulls(size)
        }
    }
}
