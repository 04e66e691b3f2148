/*
 * Reads the lazy owner on each call, which resolves it the first time, and returns that owner's
 * ViewModelStore.
 */
package com.selvivex.ui.epaper.current

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CurrentIssueFragmentSpecialViewModelsDefault3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
