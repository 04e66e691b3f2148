/*
 * Section view holder that injects its view model, binds the section layout and prepares the
 * horizontal card row once per holder.
 */
package com.selvivex.ui.sections.mysiteressort

import android.view.View
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.databinding.SectionMySiteRessortBinding
import com.selvivex.ui.base.BaseViewHolder
import com.selvivex.util.decoration.SpacesItemDecoration

class MySiteRessortSectionViewHolder(itemView: View) :
        BaseViewHolder<SectionMySiteRessortBinding, MySiteRessortSectionMvvm.ViewModel>(itemView),
        MySiteRessortSectionMvvm.View {

    init {
        viewHolderComponent().inject(this)
        bindContentView(itemView)
        // The row's own size does not depend on the adapter's contents, so data changes need no
        // re-measure.
        binding.recyclerviewHorizontal.setHasFixedSize(true)
        // The decoration gets 0 and three global_padding values. Adding it in init rather than on
        // bind means each holder gets it only once.
        binding.recyclerviewHorizontal.addItemDecoration(
                SpacesItemDecoration(
                        0,
                        KlzApp.res.getDimensionPixelSize(R.dimen.global_padding),
                        KlzApp.res.getDimensionPixelSize(R.dimen.global_padding),
                        KlzApp.res.getDimensionPixelSize(R.dimen.global_padding),
                        false
                )
        )
    }
}
