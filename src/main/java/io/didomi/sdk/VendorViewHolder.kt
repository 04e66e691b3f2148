/*
 * Binds one vendor row by showing the themed label, adding a bold tag for IAB vendors, and tinting
 * the icon and pushing it down by half a line of label text.
 */
package io.didomi.sdk

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.recyclerview.widget.RecyclerView

internal class VendorViewHolder(
    private val binding: ItemBinding,
    private val themeProvider: ThemeProvider
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read from resources at most once per holder and reused on every bind.
     */
    private val iabTag by lazy { with(binding.root.context.resources) { getString(R.string.didomi_iab_tag) } }

    fun bind(vendor: PurposeVendorDisplay) {
        binding.label.apply {
            val textTheme = themeProvider.viewHelper.textTheme()
            applyTheme(textTheme)
            text = SpannableStringBuilder(vendor.label).apply {
                if (vendor.isIab) {
                    // The span starts before the added space. For example, label "Acme" gives
                    // start 4 and end 4 + 1 + tag length, so only the appended part is bold.
                    val start = length
                    append(" $iabTag")
                    val end = length
                    setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }.let { SpannedString.valueOf(it) }
        }

        binding.icon.apply {
            setTint(themeProvider.viewHelper.iconTheme().textColor)
            // The top padding is half of the label's line height, which shifts the icon down
            // relative to the text.
            setPadding(0, binding.label.lineHeight / 2, 0, 0)
        }
    }

    companion object
}
