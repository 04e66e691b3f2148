/*
 * Sets the exit flag; whichever of the three flag actions runs last finds all set and syncs button
 * text sizes.
 */
package com.selmemex.mobilesdk.ui.activity

internal class PendingExitFlagReadyAction(private val parentScreen: ParentHomeScreen) : () -> Unit {
    override fun invoke() {
        parentScreen.pendingExitFlag = true
        if (parentScreen.pendingFlag && parentScreen.pendingSaveFlag) {
            parentScreen.syncButtonTextSizes()
        }
    }
}
