/*
 * Binds one device storage disclosure into its row. The title is themed, the description is shown
 * only when it has non-blank text, and the detail indicator is tinted with the theme's disabled
 * color.
 */
package io.didomi.sdk

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class DisclosureItemViewHolder(
    private val binding: DeviceStorageDisclosureBinding,
    private val themeProvider: ThemeProvider
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DeviceStorageDisclosureItem) {
        binding.disclosureItemTitle.run {
            applyTheme(themeProvider.viewHelper.titleStyle)
            text = item.title
        }
        val disclosureDescription = item.description
        binding.disclosureItemDescription.run {
            // Whitespace-only text such as "  " counts as blank, so the view is hidden rather than
            // shown empty. The else branch sets VISIBLE again for a recycled row.
            if (disclosureDescription.isBlank()) {
                visibility = View.GONE
            } else {
                applyTheme(themeProvider.viewHelper.descriptionStyle)
                text = disclosureDescription
                visibility = View.VISIBLE
            }
        }
        binding.disclosureItemDetailIndicator.setTint(themeProvider.disabledColor)
    }
}
