/*
 * Holds one gallery image item; on construction it injects its dependencies through the view
 * holder component, then binds the item view.
 */
package com.selvivex.ui.article.diashow.overview

import android.view.View
import androidx.databinding.ViewDataBinding
import com.selvivex.ui.base.BaseViewHolder

class DiashowImageViewHolder(itemView: View) :
    BaseViewHolder<ViewDataBinding, DiashowItemMvvm.ViewModel>(itemView), DiashowItemMvvm.View {

    init {
        viewHolderComponent().inject(this)
        bindContentView(itemView)
    }
}
