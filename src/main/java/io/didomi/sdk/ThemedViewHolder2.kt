/*
 * Base RecyclerView holder that keeps a theme provider for subclasses and records, on each bind,
 * whether the bound item is selectable.
 */
package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

internal abstract class ThemedViewHolder2(
    binding: ViewBinding,
    private val themeProvider: ThemeProvider
) : RecyclerView.ViewHolder(binding.root) {
    private var enabled = false

    fun isEnabled() = enabled

    fun bind(data: ListItem) {
        enabled = data.isSelectable
    }

    fun getThemeProvider(): ThemeProvider {
        return themeProvider
    }
}
