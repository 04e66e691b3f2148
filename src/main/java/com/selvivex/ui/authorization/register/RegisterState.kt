/*
 * Observable form state for registration: each field delegate notifies data binding with its BR id
 * when the field changes. The text fields also carry an action that updates a matching error
 * property. First and last name simply clear theirs, while the other four set a message when the
 * input contains a space. Parcelling keeps no field values: writeToParcel writes only a marker,
 * and CREATOR rebuilds an empty state from it.
 */
package com.selvivex.ui.authorization.register

import android.os.Parcel
import android.os.Parcelable
import com.selvivex.BR
import com.selvivex.ui.base.viewmodel.BaseState
import com.selvivex.util.kotlin.NotifyPropertyChangedActionDelegate
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

class RegisterState : BaseState() {

    /**
     * Delegates are marked transient, so Java serialization skips them; entering a first name
     * clears any earlier error on it.
     */
    @delegate:Transient
    var firstName: String by
    NotifyPropertyChangedActionDelegate(
        "",
        BR.firstName,
        action = { firstNameError = null }
    )

    @delegate:Transient
    var lastName: String by
    NotifyPropertyChangedActionDelegate(
        "",
        BR.lastName,
        action = { lastNameError = null }
    )

    /**
     * The action checks the value read back from userName: "max muster" sets the space message and
     * "maxmuster" resets the error to null. eMail, password and passwordCheck below follow the
     * same rule.
     */
    @delegate:Transient
    var userName: String by
    NotifyPropertyChangedActionDelegate(
        "",
        BR.userName,
        action = {
            userNameError =
                when {
                    userName.contains(" ") -> "Ihre Eingabe enthält ein Leerzeichen"
                    else -> null
                }
        }
    )

    @delegate:Transient
    var eMail: String by
    NotifyPropertyChangedActionDelegate(
        "",
        BR.eMail,
        action = {
            eMailError = when {
                eMail.contains(" ") -> "Ihre Eingabe enthält ein Leerzeichen"
                else -> null
            }
        }
    )

    @delegate:Transient
    var password: String by
    NotifyPropertyChangedActionDelegate(
        "",
        BR.password,
        action = {
            passwordError = when {
                password.contains(" ") -> "Ihre Eingabe enthält ein Leerzeichen"
                else -> null
            }
        }
    )

    @delegate:Transient
    var passwordCheck: String by
    NotifyPropertyChangedActionDelegate(
        "",
        BR.passwordCheck,
        action = {
            passwordCheckError = when {
                passwordCheck.contains(" ") -> "Ihre Eingabe enthält ein Leerzeichen"
                else -> null
            }
        }
    )

    /**
     * Checkbox flags with plain change notification and no error property; both start false.
     */
    @delegate:Transient
    var agb: Boolean by
    NotifyPropertyChangedDelegate(false, BR.agb)

    @delegate:Transient
    var newsletter: Boolean by
    NotifyPropertyChangedDelegate(false, BR.newsletter)

    /**
     * Error messages start null and are written by the actions of the matching input fields above.
     */
    @delegate:Transient
    var firstNameError: String? by
    NotifyPropertyChangedDelegate(null, BR.firstNameError)

    @delegate:Transient
    var lastNameError: String? by
    NotifyPropertyChangedDelegate(null, BR.lastNameError)

    @delegate:Transient
    var userNameError: String? by
    NotifyPropertyChangedDelegate(null, BR.userNameError)

    @delegate:Transient
    var eMailError: String? by
    NotifyPropertyChangedDelegate(null, BR.eMailError)

    @delegate:Transient
    var passwordError: String? by
    NotifyPropertyChangedDelegate(null, BR.passwordError)

    @delegate:Transient
    var passwordCheckError: String? by
    NotifyPropertyChangedDelegate(null, BR.passwordCheckError)


    // Only a presence marker is parcelled; the form contents start empty again.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegisterState> {
            override fun createFromParcel(source: Parcel): RegisterState? {
                // 0 yields null; any other value, such as the 1 from writeToParcel, yields a new
                // empty state.
                return when (source.readInt()) {
                    0 -> null
                    else -> RegisterState()
                }
            }

            override fun newArray(size: Int): Array<RegisterState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
