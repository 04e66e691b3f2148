/*
 * Shows a reorderable list of interest items and reports drag events through a shared flow rather
 * than changing any stored data itself. Every view holder gets the same flow and emits a
 * drag-start action when its move handle is touched. While a row is dragged, onItemMove shifts
 * rows on screen, and saveSwapToDB emits the start and end positions as an OnSwap action.
 * setTouchHelper must run before onItemSwap can start a drag.
 */
package com.selvivex.ui.mysite.interests.my.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.local.interests.InterestItem
import com.selvivex.databinding.ItemMyInterestBinding
import com.selvivex.util.touchhelper.ItemDragDropAdapter

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

class MyInterestsAdapter : RecyclerView.Adapter<MyInterestsItemViewHolder>(), ItemDragDropAdapter {

    private var touchHelper: ItemTouchHelper? = null
    /**
     * With one extra slot and DROP_OLDEST, tryEmit never fails or suspends from a touch handler.
     * With no collector, emitted actions are not kept.
     */
    private val onActionFlow = MutableSharedFlow<InterestAdapterAction>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Collectors get a read-only view, so they cannot emit into the flow.
     */
    val onAction: Flow<InterestAdapterAction> get() = onActionFlow.asSharedFlow()

    var list: List<InterestItem> = emptyList()

    override fun setTouchHelper(touchHelper: ItemTouchHelper) {
        this.touchHelper = touchHelper
    }

    override fun onItemMove(currentPosition: Int, newPosition: Int) {
        Timber.d("onItemMove($currentPosition, $newPosition)")
        // Only the rows on screen move here; list keeps its old order.
        notifyItemMoved(currentPosition, newPosition)
    }

    override fun saveSwapToDB(currentPosition: Int, newPosition: Int) {
        Timber.d("saveSwapToDB($currentPosition, $newPosition)")
        onActionFlow.tryEmit(InterestAdapterAction.OnSwap(currentPosition, newPosition))
    }

    override fun deleteItem(interestItem: InterestItem) = Unit

    override fun onItemSwap(viewHolder: RecyclerView.ViewHolder) {
        // A null helper makes this do nothing.
        touchHelper?.startDrag(viewHolder)
    }

    override fun onItemDeleted(position: Int) = Unit

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: MyInterestsItemViewHolder, position: Int) {
        holder.onBind(list[position])
    }

    /**
     * Each holder is given this adapter's flow, so its actions reach onAction collectors.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyInterestsItemViewHolder(
        binding = ItemMyInterestBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onActionFlow = onActionFlow
    )

    sealed interface InterestAdapterAction {
        data class OnItemSwapStart(val viewHolder: RecyclerView.ViewHolder) : InterestAdapterAction
        data class OnSwap(val oldPos: Int, val newPos: Int) : InterestAdapterAction
    }
}
