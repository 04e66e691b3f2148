/*
 * Backs one row of the interests list. After update binds an item and the adapter that owns it,
 * the row shows the item's name, styles itself by selection, and passes delete and touch events to
 * that adapter.
 */
package com.selvivex.ui.mysite.interests.my.adapter

import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.R
import com.selvivex.data.model.local.interests.InterestItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.util.getColorInt
import com.selvivex.util.touchhelper.ItemDragDropAdapter

@PerViewHolder
class MyInterestsItemViewModel : BaseViewModel<MyInterestsItemMvvm.View>(),
    MyInterestsItemMvvm.ViewModel {

    private var interestItem: InterestItem? = null
    private var adapter: ItemDragDropAdapter? = null

    /**
     * Returns an empty string until update has been called.
     */
    override fun text(): String = interestItem?.name.orEmpty()

    override fun update(interestItem: InterestItem, adapter: ItemDragDropAdapter) {
        this.interestItem = interestItem
        this.adapter = adapter
        // The notifyChange that follows refreshes bound values such as text().
        view?.setStyle(getColorInt(R.color.red), interestItem.isSelected)
        notifyChange()
    }

    override fun onDeleteClick() {
        interestItem?.let { item ->
            adapter?.deleteItem(item)
        }
    }

    /**
     * Runs on any motion event it receives, not only a press, and consumes each one. The bound
     * view must be a RecyclerView.ViewHolder or null, or the cast throws.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        tracker.trackClick("features::meine\u2010seite::meineinteressen::reihenfolge\u2010\u00e4ndern")
        adapter?.onItemSwap(view as RecyclerView.ViewHolder?)
        return true
    }
}
