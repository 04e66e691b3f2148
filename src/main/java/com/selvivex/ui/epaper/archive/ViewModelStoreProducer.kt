/*
 * Returns the lazily resolved owner's ViewModelStore. The first invoke resolves ownerLazy, and
 * later calls reuse that owner.
 */
package com.selvivex.ui.epaper.archive

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
