/*
 * Calls the owner producer and casts its result; a result that is not a ViewModelStoreOwner throws
 * ClassCastException.
 */
package com.selvivex.ui.article

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ArticleFragmentViewModelsDefault2(private val ownerProducer: Function0<Any>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
}
