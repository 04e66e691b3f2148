/*
 * Binds one interest row by showing its name and turning each touch on the move handle into a
 * drag-start action on the adapter's shared flow, passing this holder.
 */
package com.selvivex.ui.mysite.interests.my.adapter

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.local.interests.InterestItem
import com.selvivex.databinding.ItemMyInterestBinding

import kotlinx.coroutines.flow.MutableSharedFlow

class MyInterestsItemViewHolder(
    val binding: ItemMyInterestBinding,
    private val onActionFlow: MutableSharedFlow<MyInterestsAdapter.InterestAdapterAction>,
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(interestItem: InterestItem) {

        binding.item.text = interestItem.name

        binding.layoutMove.setOnTouchListener { view, event ->
            onActionFlow.tryEmit(MyInterestsAdapter.InterestAdapterAction.OnItemSwapStart(this))
            // Returning true consumes the touch event.
            true
        }
    }
}
