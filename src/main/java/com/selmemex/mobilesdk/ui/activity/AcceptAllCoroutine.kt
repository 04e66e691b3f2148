/*
 * Starts an accept-all consent call with manager origin; AcceptAllCallback reports the events when
 * it finishes.
 */
package com.selmemex.mobilesdk.ui.activity

import com.selmemex.mobilesdk.MobileSdk
import com.selmemex.mobilesdk.model.EventOrigin

internal class AcceptAllCoroutine {

    fun run(){
        MobileSdk.acceptAll(
            AcceptAllCallback(),
            null,
            EventOrigin.MANAGER
        )
    }
}
