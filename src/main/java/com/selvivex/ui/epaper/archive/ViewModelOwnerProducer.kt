/*
 * Wraps an owner-producing lambda as a Function0, calling it afresh on every invoke.
 */
package com.selvivex.ui.epaper.archive

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
