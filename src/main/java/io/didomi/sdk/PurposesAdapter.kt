package io.didomi.sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * The rows of the preferences screen: one toggle row per purpose or category.
 */
internal class PurposesAdapter(
    private val items: List<PurposeListItem>,
    private val callbacks: ItemCallbacks,
    private val themeProvider: ThemeProvider
) : RecyclerView.Adapter<PurposeItemViewHolder3>() {

    interface ItemCallbacks {
        fun onItemClicked(id: Long, purposeId: String)
        fun onToggleChanged(id: Long, purposeId: String, state: DidomiToggle.State)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeItemViewHolder3 {
        val binding = PurposeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PurposeItemViewHolder3(binding, callbacks, themeProvider)
    }

    override fun onBindViewHolder(holder: PurposeItemViewHolder3, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size
}
