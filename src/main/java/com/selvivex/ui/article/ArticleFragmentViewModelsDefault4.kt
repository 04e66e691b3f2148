/*
 * Picks the creation extras used to build a view model, preferring the caller's producer when one
 * is given and returns non-null.
 */
package com.selvivex.ui.article

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ArticleFragmentViewModelsDefault4(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    /**
     * A null producer or a null result falls back to the owner; an owner without a default factory
     * gets CreationExtras.Empty.
     */
    override fun invoke() = extrasProducer?.invoke() ?: ownerDelegate.value.let {
      if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
