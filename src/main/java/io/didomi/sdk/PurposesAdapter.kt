package io.didomi.sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * The rows of the preferences screen: one toggle row per purpose or category, then the additional
 * data processing (one button each).
 */
internal class PurposesAdapter(
    private val items: List<ListItem>,
    private val callbacks: ItemCallbacks,
    private val themeProvider: ThemeProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemCallbacks {
        fun onItemClicked(id: Long, purposeId: String)
        fun onToggleChanged(id: Long, purposeId: String, state: DidomiToggle.State)
        fun onDataProcessingClick(dataProcessing: DataProcessing)
    }

    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ListItem.ItemType.AdditionalDataProcessing.ordinal) {
            val binding = AdditionalDataProcessingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ButtonItemViewHolder(binding, callbacks, themeProvider)
        }
        val binding = PurposeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PurposeItemViewHolder3(binding, callbacks, themeProvider)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ButtonItemViewHolder -> holder.bind(items[position] as PurposeDisplayAdditionalDataProcessing)
            is PurposeItemViewHolder3 -> holder.bind(items[position] as PurposeListItem, position)
        }
    }

    override fun getItemCount(): Int = items.size
}
