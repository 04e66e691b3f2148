/*
 * Sends RecyclerView drag and swipe gestures to an ItemDragDropAdapter. Vertical drags are always
 * on, and swipes default to left and right, showing the superclass's delete icon on the accent
 * colour. Each onMove forwards one step to the adapter and remembers where the whole drag began
 * and ended. clearView then saves that pair once.
 */
package com.selvivex.util.touchhelper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.selvivex.KlzApp
import com.selvivex.R

import timber.log.Timber

/**
 * Reusable ItemTouchHelper implementation.
 * Provides the swipe to delete function.
 */

class ItemTouchHelperCallback(private val adapter: ItemDragDropAdapter) : SwipeToDismissItemTouchHelperCallback(KlzApp.instance, R.drawable.ic_delete_white_24dp, R.color.colorAccent) {

    private var from: Int? = null
    private var to: Int? = null
    private var swipeDirection: Int? = null

    /**
     * The init block has already set both directions before this body runs, so the argument wins.
     * Passing null makes the swipe flags 0, which turns swiping off.
     */
    constructor(adapter: ItemDragDropAdapter, itemTouchHelperDirection: Int?) : this(adapter) {
        swipeDirection = itemTouchHelperDirection
    }

    init {
        swipeDirection = ItemTouchHelper.LEFT or
                ItemTouchHelper.RIGHT
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN
                , swipeDirection
                ?: 0)

    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Only the first move of a drag sets the start. Dragging from 2 through 3 and 4 to 5 ends
        // with from 2 and to 5.
        if (from == null) {
            from = viewHolder.adapterPosition
        }

        to = target.adapterPosition

        adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDeleted(viewHolder.adapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Swipes never set these fields, so ending a swipe saves nothing. Clearing them lets the
        // next drag start fresh.
        if (from != null && to != null) {
            Timber.d("from: $from to: $to")
            adapter.saveSwapToDB(from!!, to!!)
            from = null
            to = null
        }
    }
}
