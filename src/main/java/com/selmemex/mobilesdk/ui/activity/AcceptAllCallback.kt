/*
 * Reports two events once an accept-all consent call finishes, ignoring the status and result
 * passed in.
 */
package com.selmemex.mobilesdk.ui.activity

import com.selmemex.mobilesdk.MobileSdk
import com.selmemex.mobilesdk.MobileSdkResult
import com.selmemex.mobilesdk.callback.ConsentCallback
import com.selmemex.mobilesdk.events.LREvent

internal class AcceptAllCallback : ConsentCallback {
    override fun invoke(
        status: Boolean,
        mobileSdkResult: MobileSdkResult
    ) {
        MobileSdk.sendEvent(LREvent.ACCEPT_ALL_BUTTON_CLICKED)
        // Completion is reported after the click event.
        MobileSdk.sendEvent(LREvent.USER_ACTION_COMPLETE)
    }

}
