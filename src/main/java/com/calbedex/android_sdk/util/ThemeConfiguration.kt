/*
 * Holds window theming choices, namely two optional bar colors and three on/off flags, and carries
 * them through a Parcel. writeToParcel writes five to seven ints in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. Because of this, the two methods
 * must always change together.
 */
package com.calbedex.android_sdk.util

import android.os.Parcel
import android.os.Parcelable

data class ThemeConfiguration(
    val navigationBarColor: Int? = null,
    val isNavigationBarTranslucent: Boolean = false,
    val statusBarColor: Int? = null,
    val isStatusBarTranslucent: Boolean = false,
    val isWindowFullScreen: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable color is written as a presence marker: 0 means null, and 1 is followed by
        // the value. A set color therefore takes two ints and an unset one takes one.
        if (navigationBarColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(navigationBarColor)
        }
        // Booleans travel as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isNavigationBarTranslucent) 1 else 0)
        if (statusBarColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusBarColor)
        }
        parcel.writeInt(if (isStatusBarTranslucent) 1 else 0)
        parcel.writeInt(if (isWindowFullScreen) 1 else 0)
    }

    class Creator : Parcelable.Creator<ThemeConfiguration> {
        override fun createFromParcel(parcel: Parcel): ThemeConfiguration {
            // Fields are read in the order written by writeToParcel; a leading 0 marks a null color.
            return ThemeConfiguration(
                navigationBarColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                isNavigationBarTranslucent = parcel.readInt() != 0,
                statusBarColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                isStatusBarTranslucent = parcel.readInt() != 0,
                isWindowFullScreen = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ThemeConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeConfiguration> = Creator()
    }
}
