/*
 * Chooses the factory for a view model. It returns the lazily resolved owner's default factory
 * when the owner implements HasDefaultViewModelProviderFactory, and the fragment's own default
 * factory otherwise. Reading ownerLazy here resolves the owner on first call.
 */
package com.selvivex.ui.epaper.archive

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val factoryPromise = when (val owner = ownerLazy.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
            else -> null
        }
        return factoryPromise ?: fragment.defaultViewModelProviderFactory
    }
}
