/*
 * List row for ad sections; on bind it attaches the item's ad wrapper only when that wrapper is
 * attached to no row, so a wrapper already shown in a row stays where it is.
 */
package com.selvivex.ui.sections.ads

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.model.local.section.AdsSectionItem
import com.selvivex.data.model.local.section.SectionItem

class AdsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private fun setBannerViewHolder(adViewWrapper: AdViewWrapper) = adViewWrapper.setHolder(this)

    fun update(section: SectionItem, position: Int) {
        if (section is AdsSectionItem) {
            section.adViewWrapper?.let { wrapper ->
                if (wrapper.isAvailable) {
                    setBannerViewHolder(wrapper)
                }
            }
        }
    }
}
