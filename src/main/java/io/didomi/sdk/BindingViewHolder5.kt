package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView
import t4.a_2

/**
 * Base holder whose item view is the binding's root.
 */
internal abstract class BindingViewHolder5(binding: a_2) :
    RecyclerView.ViewHolder(binding.root)
