/*
 * Turns a fixed list of DescriptionItem into RecyclerView rows in three steps. getItemViewType
 * passes each item's typeId to RecyclerView, onCreateViewHolder turns that number into a layout
 * and holder, and onBindViewHolder picks the bind call by the item's class. These two mappings
 * must agree: an item whose class does not match the holder built for its typeId fails its cast.
 */
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the TV purpose detail (TvPurposesFragment): one row per DescriptionItem, by its typeId.
 */
internal class TvPurposeDetailAdapter(
    private val listener: PurposesAdapterListener,
    private val items: List<DescriptionItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed on only to vendors-count rows in onBindViewHolder.
     */
    interface PurposesAdapterListener {
        fun showPurposeVendors(listType: PurposeType)
        fun scrollToPosition(position: Int)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].id

    override fun getItemViewType(position: Int) = items[position].typeId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any typeId other than 0 to 4 falls through to the footer layout.
        return when (viewType) {
            0 -> StorageItemViewHolder(TvPurposeHeaderBinding.inflate(inflater, parent, false))
            1 -> TitleViewHolder4(TvPurposeAdditionalInfoTitleBinding.inflate(inflater, parent, false))
            2 -> SectionTitleViewHolder(TvPurposeSectionBinding.inflate(inflater, parent, false))
            3 -> DescriptionViewHolder3(DescriptionItemBinding.inflate(inflater, parent, false))
            4 -> VendorsCountViewHolder(TvPurposeAdditionalInfoVendorsCountBinding.inflate(inflater, parent, false))
            else -> FooterViewHolder(FooterBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder cast assumes each item's class matches the holder chosen by its typeId. Items
        // of any other class get no binding and show their layout as inflated. A Subtitle is
        // wrapped as a ListItem2.Section built from its label. VendorsCount is the only row given
        // the listener and its own position.
        when (val item = items[position]) {
            is DescriptionItem.Title -> (holder as TitleViewHolder4).bindTitle(item)
            is DescriptionItem.Subtitle -> (holder as SectionTitleViewHolder).bind(ListItem2.Section(item.label))
            is DescriptionItem.AdditionalDescription -> (holder as DescriptionViewHolder3).bind(item)
            is DescriptionItem.VendorsCount -> (holder as VendorsCountViewHolder).bindVendorsCount(listener, position, item)
            else -> Unit
        }
    }
}
