package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * An "abstract" class for a [RecyclerView.ViewHolder] backed by a view binding.
 */
internal abstract class BindingViewHolder2(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
