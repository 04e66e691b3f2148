/*
 * Shows the preferences items in a RecyclerView. The view type of each row is the ordinal of its
 * item's ItemType. onCreateViewHolder turns that ordinal into a layout and a holder, and any type
 * it does not list gets a purpose toggle row. onBindViewHolder chooses by holder class and casts
 * the item to the matching display class, so an item whose type and class disagree throws
 * ClassCastException. All user actions go out through ItemCallbacks.
 */
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * The rows of the preferences screen: the header, the bulk toggle, one toggle row per purpose or
 * category, then the additional data processing (one button each), the SDK storage disclosure and the
 * button to the vendor list.
 */
internal class PurposesAdapter(
    private var items: List<ListItem>,
    private val callbacks: ItemCallbacks,
    private val themeProvider: ThemeProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemCallbacks {
        fun onItemClicked(id: Long, purposeId: String)
        fun onToggleChanged(id: Long, purposeId: String, state: DidomiToggle.State)
        fun onDataProcessingClick(dataProcessing: DataProcessing)
        fun onToggleStateChanged(state: DidomiToggle.State)
        fun onButtonClicked()
        fun onVendorsClicked()
    }

    /**
     * The list is replaced and every row is redrawn, with no diffing; a single toggle change
     * rebinds all visible rows.
     */
    fun updateItems(newItems: List<ListItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * Creation and binding both use the ordinal, so they agree with each other even if ItemType's
     * constants are reordered.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Additional data processing is checked before the when below, and each such item gets its
        // own button row.
        if (viewType == ListItem.ItemType.AdditionalDataProcessing.ordinal) {
            val binding = AdditionalDataProcessingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ButtonItemViewHolder(binding, callbacks, themeProvider)
        }
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            ListItem.ItemType.Header.ordinal ->
                return LinkedTextViewHolder(PurposeHeaderBinding.inflate(inflater, parent, false), themeProvider)
            ListItem.ItemType.BulkAction.ordinal ->
                return ToggleItemViewHolder(PurposeBulkActionBinding.inflate(inflater, parent, false), callbacks, themeProvider)
            ListItem.ItemType.SdkStorageDisclosure.ordinal ->
                return ButtonViewHolder2(ItemButtonBinding.inflate(inflater, parent, false), callbacks, themeProvider)
            // The whole vendors row is clickable; its click goes straight to onVendorsClicked and
            // not through the holder.
            ListItem.ItemType.VendorButton.ordinal ->
                return ButtonViewHolder(PurposeFooterBinding.inflate(inflater, parent, false), themeProvider)
                    .apply { itemView.setOnClickListener { callbacks.onVendorsClicked() } }
        }
        // Every type not matched above, such as a purpose row, falls through to the toggle row
        // layout.
        val binding = PurposeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PurposeItemViewHolder3(binding, callbacks, themeProvider)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, so each holder must come only from its own view type; the
        // toggle row also gets its position.
        when (holder) {
            is ButtonItemViewHolder -> holder.bind(items[position] as PurposeDisplayAdditionalDataProcessing)
            is PurposeItemViewHolder3 -> holder.bind(items[position] as PurposeListItem, position)
            is LinkedTextViewHolder -> holder.bind(items[position] as PurposeDisplayHeader)
            is ToggleItemViewHolder -> holder.bind(items[position] as ToggleDisplayBulkAction)
            is ButtonViewHolder2 -> holder.bind(items[position] as PurposeSdkStorageDisclosure)
            is ButtonViewHolder -> holder.bind(items[position] as PurposeDisplayFooterVendor)
        }
    }

    /**
     * The count follows the latest list given to the constructor or to updateItems.
     */
    override fun getItemCount(): Int = items.size
}
