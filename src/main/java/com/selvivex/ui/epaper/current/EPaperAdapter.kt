/*
 * Shows issue covers in a RecyclerView and reports cover taps as actions on a shared flow.
 * setIssues replaces the whole list. Each view holder loads the cover, sets the title and emits an
 * OnIssueClick into the flow it was given. Because that flow can be passed in, several adapters
 * can feed one stream.
 */
package com.selvivex.ui.epaper.current

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvivex.R
import com.selvivex.data.model.epaper.SingleEPaperContainer
import com.selvivex.databinding.ItemSupplementsRecyclerBinding
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EPaperAdapter(
    private val showTitle: Boolean = true,
    private val mutableEPaperActionFlow: MutableSharedFlow<EPaperAdapterAction> = MutableSharedFlow(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var issues: List<SingleEPaperContainer> = listOf()

    val ePaperActionFlow: Flow<EPaperAdapterAction>
        get() = mutableEPaperActionFlow.asSharedFlow()

    sealed class EPaperAdapterAction {
        data class OnIssueClick(val issue: SingleEPaperContainer) : EPaperAdapterAction()
    }

    override fun getItemCount(): Int = issues.size

    /**
     * The cast holds because onCreateViewHolder only ever builds this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SupplementsRecyclerViewHolder).bind(issues[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SupplementsRecyclerViewHolder(
            ItemSupplementsRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            mutableEPaperActionFlow,
            showTitle
        )
    }

    fun setIssues(issues: List<SingleEPaperContainer>) {
        this.issues = issues
        // Every row is rebound, since the list is swapped whole with no diff.
        notifyDataSetChanged()
    }

    class SupplementsRecyclerViewHolder(
        private val binding: ItemSupplementsRecyclerBinding,
        private val mutableEPaperActionFlow: MutableSharedFlow<EPaperAdapterAction>,
        private val showTitle: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SingleEPaperContainer) {
            Glide.with(itemView)
                .load(item.issue.imageUrl)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(binding.ivIssue)
            binding.tvTitle.text = item.title
            // Invisible rather than gone, so the title still takes up its layout space when
            // hidden.
            binding.tvTitle.isInvisible = !showTitle
            binding.ivIssue.setOnClickListener {
                // Each bind sets a new listener that captures the current item, so a recycled
                // holder reports its latest issue.
                mutableEPaperActionFlow.tryEmit(EPaperAdapterAction.OnIssueClick(item))
            }
        }
    }
}
