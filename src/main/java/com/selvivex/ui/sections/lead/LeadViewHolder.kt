/*
 * Builds the lead section's view holder, which on construction first injects its dependencies and
 * then binds the item view.
 */
package com.selvivex.ui.sections.lead

import android.view.View
import com.selvivex.databinding.SectionLeadBinding
import com.selvivex.ui.base.BaseViewHolder

class LeadViewHolder(itemView: View) : BaseViewHolder<SectionLeadBinding, LeadMvvm.ViewModel>(itemView), LeadMvvm.View {

    init {
        viewHolderComponent
                .inject(this)

        bindContentView(itemView)
    }
}
