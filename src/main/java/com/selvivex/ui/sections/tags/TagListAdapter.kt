/*
 * Adapter for the tags inside one tag list section. It keeps its own copy of the items, creates
 * one TagItemViewHolder per row that shares sectionAction, and lets that holder bind each item.
 */
package com.selvivex.ui.sections.tags

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionTagBinding
import com.selvivex.ui.sections.manager.SectionItemAction

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Without an argument, the flow buffers one extra event and drops the oldest when full, so tryEmit
 * from a chip never fails.
 */
class TagListAdapter(
    val sectionAction: MutableSharedFlow<SectionItemAction> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
) : RecyclerView.Adapter<TagItemViewHolder>() {

    private var list: List<SectionItem> = emptyList<SectionItem>().toMutableList()  // create separate list for not sharing data

    override fun onBindViewHolder(holder: TagItemViewHolder, position: Int) = holder.onBind(list[position])
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TagItemViewHolder(
        SectionTagBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        sectionAction
    )

    override fun getItemCount(): Int = list.size

    fun setListAndNotify(list: List<SectionItem>) {
        // Copying means later changes to the caller's list cannot change the item count or binding
        // until the next call.
        this.list = list.toMutableList() // create separate list for not sharing data
        // Rebinds every row, with no diffing.
        notifyDataSetChanged()
    }
}
