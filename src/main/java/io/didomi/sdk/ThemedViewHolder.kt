/*
 * Base holder for themed preference rows: it is rooted at the binding's root view, and bind only
 * records the item's selection flag, exposed read-only through isSelected.
 */
package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

internal abstract class ThemedViewHolder(
    val themeProvider: ThemeProvider,
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    private var _isSelected: Boolean = false
    val isSelected
        get() = _isSelected

    fun bind(data: PreferencesItem) {
        _isSelected = data.isSelected
    }
}
