/*
 * Returns the view model store of the lazily resolved owner; the first call runs the lazy
 * initialiser.
 */
package com.selvivex.ui.article

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ArticleFragmentViewModelsDefault3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke() = ownerDelegate.value.viewModelStore
}
