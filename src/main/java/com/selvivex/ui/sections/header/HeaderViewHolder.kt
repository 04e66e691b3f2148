/*
 * Header row holder, which acts as the HeaderMvvm.View of its injected view model.
 */
package com.selvivex.ui.sections.header

import android.view.View
import com.selvivex.databinding.SectionHeaderBinding
import com.selvivex.ui.base.BaseViewHolder

class HeaderViewHolder(itemView: View) :
    BaseViewHolder<SectionHeaderBinding, HeaderMvvm.ViewModel>(itemView),
    HeaderMvvm.View {
    /**
     * Injection comes first, then itemView is bound.
     */
    init {
        viewHolderComponent.inject(this)
        bindContentView(itemView)
    }
}
