/*
 * Fills a vendor-detail disclaimer row by setting its title and description text. It shows the IAB
 * TCF tag only when the item is IAB, and otherwise uses GONE so the tag takes no layout space.
 */
package io.didomi.sdk

import android.view.View

internal class DisclaimerViewHolder(
    private val binding: TvVendorDetailDisclaimerBinding
) : BaseBindingViewHolder2(binding) {

    fun bindDisclaimer(disclaimer: ListItem4.DisclaimerItem) {
        with(binding) {
            textCtvVendorDetailDisclaimerTitle.text = disclaimer.title
            textCtvVendorDetailIabtcfTag.visibility = if (disclaimer.isIAB) View.VISIBLE else View.GONE
            textCtvVendorDetailDisclaimerDescription.text = disclaimer.description
        }
    }
}
