/*
 * View model contract that also exposes a RecyclerView adapter for the view to bind to.
 */
package com.selvivex.ui.base.viewmodel

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.ui.base.view.MvvmView

interface AdapterMvvmViewModel<V : MvvmView> : MvvmViewModel<V> {
    val adapter: RecyclerView.Adapter<*>
}
