/*
 * Feeds a RecyclerView with a mutable copy of the given rows, picking a view holder for each row's
 * typeId and routing clicks, toggles, focus and D-pad keys to the Listener. Rows carry stable ids
 * from getId, and updateItem uses them to find the row to replace before notifying that position.
 * The RecyclerView is kept from onAttachedToRecyclerView until onDetachedFromRecyclerView so
 * updateSectionIndex can move focus; while detached, that call does nothing.
 */
package io.didomi.sdk

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the TV purposes screen and of a category (CtvPreferencesFragment,
 * TVPurposeListFragment): one row per [ListItem2]. On a purpose or category row, the select key
 * toggles it and D-pad right opens its detail; D-pad left on any row goes back to the menu.
 */
internal class TVPurposeListAdapter(
    private val listener: Listener,
    items: List<ListItem2>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onSdkStorageDisclosureClicked and onListUpdated have empty defaults, so implementers need
     * not handle them.
     */
    interface Listener {
        fun onPurposeClicked(purposeListItem: ListItem2)

        fun onPurposeToggled(purposeListItem: ListItem2, isChecked: Boolean)

        fun onMasterToggled(isChecked: Boolean)

        fun onPositionSelected(position: Int)

        fun onRefreshRequested()

        fun onDataProcessingClick(index: Int, dataProcessing: DataProcessing)

        fun onSdkStorageDisclosureClicked() {}

        fun onListUpdated() {}
    }

    /**
     * The list is copied so replacements in updateItem leave the caller's list alone. The row
     * objects are not copied, so updateMasterToggle changes the caller's Bulk rows too.
     */
    private val items = items.toMutableList()

    private var recyclerView: RecyclerView? = null

    init {
        // Stable ids require each row's getId to be unique; with duplicate ids, updateItem would
        // also replace only the first match.
        setHasStableIds(true)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].getId()

    override fun getItemViewType(position: Int) = items[position].typeId

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each typeId maps to one holder class, and onBindViewHolder casts the row by holder
        // class. A row whose typeId does not fit its class therefore fails there with
        // ClassCastException, and an unknown typeId throws here.
        return when (viewType) {
            ListItem2.Divider.TYPE_DIVIDER -> ListViewHolder(TvPurposeDividerBinding.inflate(inflater, parent, false))
            ListItem2.Header.TYPE_HEADER -> StorageItemViewHolder(TvPurposeHeaderBinding.inflate(inflater, parent, false))
            ListItem2.Title.TYPE_TITLE -> TitleViewHolder2(ItemTitleBinding.inflate(inflater, parent, false))
            ListItem2.Description.TYPE_DESCRIPTION ->
                DescriptionViewHolder(TvPurposeDescriptionBinding.inflate(inflater, parent, false))
            ListItem2.Section.TYPE_SECTION -> SectionTitleViewHolder(TvPurposeSectionBinding.inflate(inflater, parent, false))
            ListItem2.Bulk.TYPE_BULK -> TvSwitchViewHolder(TvPurposeBulkBinding.inflate(inflater, parent, false))
            ListItem2.Category.TYPE_PURPOSE_CATEGORY -> TvCategoryViewHolder(TvPurposeItemBinding.inflate(inflater, parent, false))
            ListItem2.Purpose.TYPE_PURPOSE -> PurposeItemViewHolder2(TvPurposeItemBinding.inflate(inflater, parent, false))
            ListItem2.AdditionalDataProcessingHeader.TYPE_ADDITIONAL_DATA_PROCESSING_HEADER ->
                DataProcessingHeaderViewHolder(TvPurposeDataProcessingHeaderBinding.inflate(inflater, parent, false))
            ListItem2.AdditionalDataProcessingItem.TYPE_ADDITIONAL_DATA_PROCESSING_ITEM ->
                DataProcessingItemViewHolder(TvPurposeDataProcessingItemBinding.inflate(inflater, parent, false))
            ListItem2.SdkStorageDisclosureItem.TYPE_SDK_STORAGE_DISCLOSURE ->
                TextItemViewHolder(SdkStorageDisclosureItemBinding.inflate(inflater, parent, false))
            ListItem2.Footer.TYPE_FOOTER -> FooterViewHolder(FooterBinding.inflate(inflater, parent, false))
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is TitleViewHolder2 -> holder.bindTitle(item as ListItem2.Title)
            is DescriptionViewHolder -> holder.setDescription(item as ListItem2.Description)
            is SectionTitleViewHolder -> holder.bind(item as ListItem2.Section)
            is TvSwitchViewHolder -> holder.bind(item as ListItem2.Bulk) { listener.onMasterToggled(it) }
            is TvCategoryViewHolder -> holder.bind(item as ListItem2.Category) { listener.onPurposeToggled(item, it) }
            is PurposeItemViewHolder2 -> holder.bind(item as ListItem2.Purpose) { listener.onPurposeToggled(item, it) }
            is DataProcessingHeaderViewHolder -> holder.bind(item as ListItem2.AdditionalDataProcessingHeader)
            is DataProcessingItemViewHolder -> {
                val dataProcessingItem = item as ListItem2.AdditionalDataProcessingItem
                holder.bind(dataProcessingItem)
                holder.itemView.setOnClickListener {
                    listener.onDataProcessingClick(dataProcessingItem.index, dataProcessingItem.dataProcessing)
                }
            }
            is TextItemViewHolder -> {
                holder.bind(item as ListItem2.SdkStorageDisclosureItem)
                holder.itemView.setOnClickListener { listener.onSdkStorageDisclosureClicked() }
            }
        }
        // Reads bindingAdapterPosition when focus arrives rather than capturing position, so the
        // reported index follows moves; it is RecyclerView.NO_POSITION once the row is gone.
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener.onPositionSelected(holder.bindingAdapterPosition)
        }
        // The key listener keeps the row bound here, so after updateItem it is the rebind from
        // notifyItemChanged that hands it the new row.
        holder.itemView.setOnKeyListener { _, keyCode, event -> onRowKey(item, keyCode, event) }
    }

    private fun onRowKey(item: ListItem2, keyCode: Int, event: KeyEvent): Boolean {
        val opensDetail = item is ListItem2.Category || item is ListItem2.Purpose
        // Both down and up events are consumed, so the default focus search does not leave the
        // row, but the listener fires only on ACTION_UP, once per press. D-pad right on any other
        // row returns false, and focus moves as usual.
        return when {
            keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && opensDetail -> {
                if (event.action == KeyEvent.ACTION_UP) listener.onPurposeClicked(item)
                true
            }
            keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (event.action == KeyEvent.ACTION_UP) listener.onRefreshRequested()
                true
            }
            else -> false
        }
    }

    /**
     * Replaces the row standing for the same purpose, category or bulk action.
     */
    fun updateItem(item: ListItem2) {
        // Matching by id rather than position lets a fresh row object with the same id replace the
        // old one. An id not in the list changes nothing and fires no callback.
        val index = items.indexOfFirst { it.getId() == item.getId() }
        if (index >= 0) {
            items[index] = item
            notifyItemChanged(index)
            listener.onListUpdated()
        }
    }

    fun updateMasterToggle(isChecked: Boolean) {
        // Mutates each Bulk row in place and notifies its position; unlike updateItem, it does not
        // call onListUpdated.
        items.forEachIndexed { index, item ->
            if (item is ListItem2.Bulk) {
                item.isChecked = isChecked
                notifyItemChanged(index)
            }
        }
    }

    fun updateCategoryItems(categoryItems: List<ListItem2.Category>) = categoryItems.forEach { updateItem(it) }

    fun updatePurposeItems(purposeItems: List<ListItem2.Purpose>) = purposeItems.forEach { updateItem(it) }

    /**
     * Gives the focus to the row at [index] (the first row of the list to take it).
     */
    fun updateSectionIndex(index: Int) {
        val list = recyclerView ?: return
        // requestFocus returns a non-null Boolean, so the fallback runs only when no holder is
        // laid out at index. The list then scrolls there and asks again after the next layout
        // pass, when the holder exists. A false from requestFocus does not trigger the fallback.
        list.findViewHolderForAdapterPosition(index)?.itemView?.requestFocus() ?: run {
            list.scrollToPosition(index)
            list.post { list.findViewHolderForAdapterPosition(index)?.itemView?.requestFocus() }
        }
    }

    private class DataProcessingHeaderViewHolder(private val binding: TvPurposeDataProcessingHeaderBinding) :
        BindingViewHolder(binding) {
        fun bind(header: ListItem2.AdditionalDataProcessingHeader) {
            binding.root.text = header.text
        }
    }

    private class DataProcessingItemViewHolder(private val binding: TvPurposeDataProcessingItemBinding) :
        BindingViewHolder(binding) {
        fun bind(item: ListItem2.AdditionalDataProcessingItem) {
            binding.textCtvPurposeDataProcessingItem.text = item.text
        }
    }
}
