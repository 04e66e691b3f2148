/*
 * View holder for a divider row, backed by a NoOpViewModel because the row has no data to show.
 */
package com.selvivex.ui.sections.divider

import android.view.View
import com.selvivex.databinding.SectionDividerBinding
import com.selvivex.ui.base.BaseViewHolder
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.NoOpViewModel

class DividerViewHolder(itemView: View) :
    BaseViewHolder<SectionDividerBinding, NoOpViewModel>(itemView),
    MvvmView {

    /**
     * Dependencies are injected before itemView is bound as the content view, which is the same
     * order HeaderViewHolder uses.
     */
    init {
        viewHolderComponent.inject(this)
        bindContentView(itemView)
    }
}
