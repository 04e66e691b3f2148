package com.selvivex.util.touchhelper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.local.interests.InterestItem

/**
 * Implemented by list adapters that ItemTouchHelperCallback drives, with adapter positions
 * throughout. That callback calls saveSwapToDB once per finished drag, passing the drag's first
 * start and its last target.
 */
interface ItemDragDropAdapter {

    /**
     * Gets called every time an item is moved inside the list
     * @param currentPosition - adapter position of the moved item
     * @param newPosition - adapter position of the target item
     */
    fun onItemMove(currentPosition: Int, newPosition: Int)

    /**
     * Gets called every time an item has been swiped away
     * @param position - adapter position of the swiped item
     */
    fun onItemDeleted(position: Int)

    fun onItemSwap(viewHolder: RecyclerView.ViewHolder)

    fun setTouchHelper(touchHelper: ItemTouchHelper)

    fun deleteItem(interestItem: InterestItem)

    /**
     * Called whenever there has been an end dropping | swapping action
     *
     * @param currentPosition index of the start of the swap action
     * @param newPosition index of the end of the swap action
     */
    fun saveSwapToDB(currentPosition: Int, newPosition: Int)

}
