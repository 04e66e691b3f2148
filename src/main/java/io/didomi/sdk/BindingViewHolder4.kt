/*
 * Abstract base for RecyclerView view holders built from a view binding's root view.
 */
package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

internal abstract class BindingViewHolder4(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root)
