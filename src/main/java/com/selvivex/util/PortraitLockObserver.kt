/*
 * Once registered as a lifecycle observer, locks the activity to portrait while it is resumed and
 * releases the lock on pause.
 */
package com.selvivex.util

import android.content.pm.ActivityInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PortraitLockObserver(val activity: FragmentActivity) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // UNSPECIFIED hands orientation back to the system rather than forcing another mode.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
