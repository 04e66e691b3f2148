/*
 * View holder for a chooser row, which injects its view model and binds the item layout while it
 * is constructed.
 */
package com.selvivex.ui.topnews.dialog.recyclerview

import android.view.View

import com.selvivex.databinding.ItemRessortBinding
import com.selvivex.ui.base.BaseViewHolder

class RessortChooserItemViewHolder(itemView: View)
    : BaseViewHolder<ItemRessortBinding, RessortChooserItemMvvm.ViewModel>(itemView),
        RessortChooserItemMvvm.View {

    init {
        // Injection comes before binding.
        viewHolderComponent().inject(this)
        bindContentView(itemView)
    }
}
