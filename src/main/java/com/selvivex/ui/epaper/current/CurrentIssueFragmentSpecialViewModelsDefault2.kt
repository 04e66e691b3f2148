/*
 * Zero-argument function object that forwards each call to the wrapped producer and returns its
 * ViewModelStoreOwner unchanged.
 */
package com.selvivex.ui.epaper.current

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CurrentIssueFragmentSpecialViewModelsDefault2(private val ownerProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
