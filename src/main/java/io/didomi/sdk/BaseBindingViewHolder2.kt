package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A base class for view holders built from a view binding.
 */
internal abstract class BaseBindingViewHolder2(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root)
