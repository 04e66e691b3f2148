/*
 * Holds one subsequent-article row; on creation it injects its dependencies and then binds the
 * row's layout to its content view.
 */
package com.selvivex.ui.sections.subsequent

import android.view.View

import com.selvivex.databinding.SectionSubsequentBinding
import com.selvivex.ui.base.BaseViewHolder

class SubsequentViewHolder(itemView: View) : BaseViewHolder<SectionSubsequentBinding, SubsequentMvvm.ViewModel>(itemView), SubsequentMvvm.View {
    init {
        viewHolderComponent.inject(this)
        bindContentView(itemView)
    }
}
