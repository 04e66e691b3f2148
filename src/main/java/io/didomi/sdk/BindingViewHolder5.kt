/*
 * Base RecyclerView view holder built from a view binding, using its root view.
 */
package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

internal abstract class BindingViewHolder5(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root)
