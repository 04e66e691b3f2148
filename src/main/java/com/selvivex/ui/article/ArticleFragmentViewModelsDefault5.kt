/*
 * Chooses the view model factory: the owner's default factory when it provides one, otherwise the
 * fragment's own default factory.
 */
package com.selvivex.ui.article

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ArticleFragmentViewModelsDefault5(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    /**
     * Reading ownerDelegate.value resolves the lazy owner on first use; an owner not implementing
     * HasDefaultViewModelProviderFactory yields null here, which sends control to the fragment
     * fallback.
     */
    override fun invoke() = ownerDelegate.value.let {
      (if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null) ?: fragment.defaultViewModelProviderFactory }
}
