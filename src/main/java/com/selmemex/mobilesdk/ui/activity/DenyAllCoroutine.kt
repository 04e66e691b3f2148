/*
 * Handles deny-all: if the SDK is not ready it only sends the two events; otherwise a revoke-all
 * with manager origin runs and DenyAllCallback sends them.
 */
package com.selmemex.mobilesdk.ui.activity

import com.selmemex.mobilesdk.MobileSdk
import com.selmemex.mobilesdk.RevokeAllCoroutine
import com.selmemex.mobilesdk.events.LREvent
import com.selmemex.mobilesdk.model.EventOrigin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DenyAllCoroutine {

    fun run(){
        if (!MobileSdk.isSdkReady) {
            // Revoking is not possible before the SDK is ready; only the events are reported.
            MobileSdk.sendEvent(LREvent.DENY_ALL_BUTTON_CLICKED)
            MobileSdk.sendEvent(LREvent.USER_ACTION_COMPLETE)
        } else {
            // Launched on the main dispatcher in a fresh scope, so run returns before the revoke
            // finishes.
            CoroutineScope(Dispatchers.Main).launch {
                RevokeAllCoroutine(
                    EventOrigin.MANAGER,
                    DenyAllCallback()
                ).run()
            }
        }
    }
}
