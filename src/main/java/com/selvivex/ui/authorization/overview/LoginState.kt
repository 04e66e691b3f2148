/*
 * Holds the login form's username and password plus an error text for each, and notifies
 * data-binding observers when any of them changes. Setting username or password also recomputes
 * that field's error. Parceling writes only a marker int, so a restored state is a new instance
 * with default values rather than the typed text.
 */
package com.selvivex.ui.authorization.overview

import com.selvivex.BR
import android.os.Parcel
import android.os.Parcelable
import com.selvivex.ui.base.viewmodel.BaseState
import com.selvivex.util.kotlin.NotifyPropertyChangedActionDelegate
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

class LoginState : BaseState() {

    // second argument: property id used for change notifications
    var username: String? by NotifyPropertyChangedActionDelegate<String?>("", 74) {
        // For example, "max mu" sets the error, while "max" or null clears it to null.
        userNameError = if (username?.contains(" ") == true) "Ihre Eingabe enthält ein Leerzeichen" else null
    }

    var password: String? by NotifyPropertyChangedActionDelegate<String?>("", 47) {
        passwordError = if (password?.contains(" ") == true) "Ihre Eingabe enthält ein Leerzeichen" else null
    }

    /**
     * userNameError and passwordError also start as "", not null, until username or password is
     * first set.
     */
    var userNameError: String? by NotifyPropertyChangedDelegate("", BR.userNameError)
    var passwordError: String? by NotifyPropertyChangedDelegate("", BR.passwordError)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<LoginState> {
        override fun createFromParcel(parcel: Parcel): LoginState? {
            // writeToParcel always writes 1, so this yields a new LoginState and the null branch
            // is taken only for a parcel holding 0.
            return if (parcel.readInt() != 0) LoginState() else null
        }

        override fun newArray(size: Int): Array<LoginState?> {
            return arrayOfNulls(size)
        }
    }
}
