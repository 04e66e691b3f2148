/*
 * Sets the pending flag; when the save and exit flags are already set, this call syncs button text
 * sizes.
 */
package com.selmemex.mobilesdk.ui.activity

internal class PendingFlagReadyAction(private val parentScreen: ParentHomeScreen) : () -> Unit {
    override fun invoke() {
        parentScreen.pendingFlag = true
        if (parentScreen.pendingSaveFlag && parentScreen.pendingExitFlag) {
            parentScreen.syncButtonTextSizes()
        }
    }
}
