package io.didomi.sdk

import android.view.View

internal class DisclaimerViewHolder(
    private val binding: TvVendorDetailDisclaimerBinding
) : TvVendorDetailViewHolder(binding) {

    fun bindDisclaimer(disclaimer: TvVendorDetailItem.DisclaimerItem) {
        with(binding) {
            titleText.text = disclaimer.title
            // GONE rather than INVISIBLE, so non-IAB vendors leave no empty space for the tag.
            textCtvVendorDetailIabtcfTag.visibility = if (disclaimer.isIAB) View.VISIBLE else View.GONE
            descriptionText.text = disclaimer.description
        }
    }
}
