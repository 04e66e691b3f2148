/*
 * Shows a fixed list of PurposeVendorDisplay items in a RecyclerView, each bound to a
 * VendorViewHolder inflated from ItemBinding with the shared theme provider.
 */
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class PurposeItemsAdapter(
    private val list: List<PurposeVendorDisplay>,
    private val themeProvider: ThemeProvider
) : RecyclerView.Adapter<VendorViewHolder>() {

    /**
     * Stable ids come from each item's id field, so ids must be unique across the list.
     */
    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VendorViewHolder(binding, themeProvider)
    }

    override fun onBindViewHolder(holder: VendorViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    override fun getItemId(position: Int): Long = list[position].id
}
