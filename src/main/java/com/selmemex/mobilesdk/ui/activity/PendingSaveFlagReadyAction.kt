/*
 * Sets the save flag, then syncs button text sizes only if the pending and exit flags are both
 * set.
 */
package com.selmemex.mobilesdk.ui.activity

internal class PendingSaveFlagReadyAction(private val parentScreen: ParentHomeScreen) : () -> Unit {
    override fun invoke() {
        parentScreen.pendingSaveFlag = true
        if (parentScreen.pendingFlag && parentScreen.pendingExitFlag) {
            parentScreen.syncButtonTextSizes()
        }
    }
}
