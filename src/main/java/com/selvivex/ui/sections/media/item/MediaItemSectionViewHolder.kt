/*
 * Holder for a whole media section: it injects its view model, binds the layout and sets up the
 * nested horizontal list once, when the holder is built.
 */
package com.selvivex.ui.sections.media.item

import android.view.View
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.databinding.SectionMediaBinding
import com.selvivex.ui.base.BaseViewHolder
import com.selvivex.util.decoration.SpacesItemDecoration

class MediaItemSectionViewHolder(itemView: View) :
    BaseViewHolder<SectionMediaBinding, MediaItemSectionMvvm.ViewModel>(itemView),
    MediaItemSectionMvvm.View {

    init {
        viewHolderComponent().inject(this)
        bindContentView(itemView)
        // The nested list's size does not depend on its items, so changing the adapter's data does
        // not re-measure it.
        binding.recyclerviewHorizontal.setHasFixedSize(true)
        val spaceDecoration = SpacesItemDecoration(
            topSpace = 0,
            bottomSpace = 0,
            startSpace = KlzApp.res.getDimensionPixelSize(R.dimen.global_padding),
            endSpace = KlzApp.res.getDimensionPixelSize(R.dimen.global_padding),
            reverse = true
        )
        // The decoration is added in init, so a recycled holder gets it once and the spacing does
        // not build up; only start and end gaps are set.
        binding.recyclerviewHorizontal.addItemDecoration(spaceDecoration)
    }
}
