/*
 * Lists e-paper sections, and each row holds its own horizontal list of issues. The adapter owns
 * one action flow and hands it to every section holder. Taps from any nested list therefore
 * surface on ePaperActionFlow. setData swaps the sections and redraws all rows.
 */
package com.selvivex.ui.epaper.current

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.model.epaper.EPaperContainer
import com.selvivex.databinding.EpaperSectionHolderBinding
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EPaperSectionAdapter :
    RecyclerView.Adapter<EPaperSectionViewHolder>() {
    /**
     * All section rows share this flow; the one-slot drop-oldest buffer keeps tryEmit from
     * failing.
     */
    private val mutableEPaperActionFlow: MutableSharedFlow<EPaperAdapter.EPaperAdapterAction> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Assigning this directly does not refresh the rows; setData also calls notifyDataSetChanged.
     */
    var sections: List<EPaperContainer> = listOf()

    override fun getItemCount(): Int = sections.size

    override fun onBindViewHolder(holder: EPaperSectionViewHolder, position: Int) {
        holder.setData(sections[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EPaperSectionViewHolder = EPaperSectionViewHolder(
        EpaperSectionHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        mutableEPaperActionFlow
    )

    val ePaperActionFlow: Flow<EPaperAdapter.EPaperAdapterAction>
        get() = mutableEPaperActionFlow.asSharedFlow()

    fun setData(sections: List<EPaperContainer>) {
        this.sections = sections
        notifyDataSetChanged()
    }
}
