package io.didomi.sdk.functionalinterfaces

import io.didomi.sdk.models.CurrentUserStatus

/**
 * Called when the status of one vendor changes.
 */
fun interface DidomiVendorStatusListener {
    fun onVendorStatusChanged(vendorStatus: CurrentUserStatus.VendorStatus)
}
