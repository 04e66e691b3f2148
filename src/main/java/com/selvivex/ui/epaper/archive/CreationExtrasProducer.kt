/*
 * Supplies CreationExtras for creating a view model. A given producer's result wins when present.
 * Otherwise it uses the lazily resolved owner's default extras, or CreationExtras.Empty when the
 * owner offers no default factory.
 */
package com.selvivex.ui.epaper.archive

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: when (val owner = ownerLazy.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
