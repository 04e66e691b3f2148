/*
 * Base dialog fragment for devices where the isSmart boolean resource is true. It locks the host
 * activity to portrait while the dialog is resumed and returns orientation to the full sensor when
 * it pauses.
 */
package com.valtalia.enews.authentication

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatDialogFragment
import app.resources.BoolRes

open class CCIPortraitLockedDialogFragment : AppCompatDialogFragment() {

    override fun onPause() {
        super.onPause()
        if (resources.getBoolean(BoolRes.isSmart))
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun onResume() {
        super.onResume()
        if (resources.getBoolean(BoolRes.isSmart))
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
