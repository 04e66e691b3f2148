/*
 * Holds the chooser dialog's loading, loaded and error flags, and each flag notifies data binding
 * under its BR id when it changes. The flags are not parcelled. writeToParcel writes a single int
 * 1, and CREATOR reads that int back and returns a new state with all flags false.
 */
package com.selvivex.ui.topnews.dialog

import android.os.Parcel
import android.os.Parcelable

import com.selvivex.BR
import com.selvivex.ui.base.viewmodel.BaseState
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

open class RessortChooserState : BaseState() {

    @delegate:Transient
    var loading: Boolean by NotifyPropertyChangedDelegate(false, BR.loading)

    @delegate:Transient
    var loaded: Boolean by NotifyPropertyChangedDelegate(false, BR.loaded)

    @delegate:Transient
    var error: Boolean by NotifyPropertyChangedDelegate(false, BR.error)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RessortChooserState> = object : Parcelable.Creator<RessortChooserState> {
            override fun createFromParcel(source: Parcel): RessortChooserState {
                // Reads the marker int written by writeToParcel so that the parcel's read position
                // stays aligned.
                source.readInt()
                return RessortChooserState()
            }
            override fun newArray(size: Int): Array<RessortChooserState?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
