/*
 * Adapts a flat list of data processing items into four row kinds, chosen by each item's type
 * field (1 to 4). Each type maps to its own binding and view holder. Only title rows (type 2) and
 * description rows (type 3) receive item data when bound. Item ids come from the items themselves,
 * so ids are stable.
 */
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class VendorAdditionalInfoAdapter(
    private val list: List<DataProcessingListItem>,
) :
    RecyclerView.Adapter<BaseBindingViewHolder>() {
    /**
     * Stable ids rely on getItemId returning each item's own id, so those ids should be unique
     * within the list.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Holders for types 1 and 4 are left unbound. The casts throw if an item's type disagrees with
     * its class.
     */
    override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
        if (holder is VendorItemViewHolder) {
            val item = list[position] as DataProcessingListItem.VendorAdditionalInfoTitle
            holder.bind(item)
        } else if (holder is ItemViewHolder) {
            val item = list[position] as DataProcessingListItem.VendorAdditionalInfoDescription
            holder.bind(item)
        }
    }

    /**
     * For example, an item with type 3 gets a DescriptionBinding inside an ItemViewHolder. Any
     * type outside 1 to 4 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder =
        when (viewType) {
            1 -> {
                val view = SectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ToggleViewHolder(view)
            }
            2 -> {
                val view = TitleBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                VendorItemViewHolder(view)
            }
            3 -> {
                val view = DescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(view)
            }
            4 -> {
                val view = FooterBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                PurposeItemViewHolder(view)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    override fun getItemCount(): Int = list.size

    override fun getItemId(position: Int): Long = list[position].id

    override fun getItemViewType(position: Int): Int = list[position].type
}
