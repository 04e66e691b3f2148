/*
 * Holds the push screen's bindable loading flag and makes the state Parcelable.
 */
package com.selvivex.ui.push

import com.selvivex.BR
import android.os.Parcel
import android.os.Parcelable
import com.selvivex.ui.base.viewmodel.BaseState
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

class PushState : BaseState() {
    
    // 36 is the data binding property id notified on change
    var loading: Boolean by NotifyPropertyChangedDelegate(true, BR.loading)
    
    companion object {
        
        @JvmField
        val CREATOR: Parcelable.Creator<PushState> = object : Parcelable.Creator<PushState> {
            override fun createFromParcel(inp: Parcel) =
                    PushState().apply {
                        // The int written by writeToParcel is read and discarded, so a restored
                        // state keeps loading at its default of true.
                        inp.readInt()
                    }
            
            override fun newArray(size: Int): Array<PushState?> = arrayOfNulls(size)
        }
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes a constant 1, whatever value loading holds.
        out.writeInt(1)
    }
}
