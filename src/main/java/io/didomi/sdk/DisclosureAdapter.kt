/*
 * Adapts a fixed list of device storage disclosures to a RecyclerView. Each row is a
 * DisclosureItemViewHolder bound to one item, and tapping the row reports its index to the
 * ItemClickListener. Stable ids are enabled and taken from the item ids.
 */
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class DisclosureAdapter(
    private val callback: ItemClickListener,
    private val items: List<DeviceStorageDisclosureItem>,
    private val themeProvider: ThemeProvider
) : RecyclerView.Adapter<DisclosureItemViewHolder>() {

    init {
        // Stable ids rely on getItemId, so each item's id must be distinct within the list.
        setHasStableIds(true)
    }

    fun interface ItemClickListener {
        fun onItemClick(index: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisclosureItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DeviceStorageDisclosureBinding.inflate(inflater, parent, false)
        return DisclosureItemViewHolder(binding, themeProvider)
    }

    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    override fun onBindViewHolder(holder: DisclosureItemViewHolder, position: Int) {
        holder.bind(items[position])
        // The listener captures the position given at bind time, and that index is what
        // onItemClick receives.
        holder.itemView.setOnClickListener { callback.onItemClick(position) }
    }

    override fun getItemCount(): Int = items.size
}
