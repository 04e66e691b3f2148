/*
 * Adapter for the rows of a TV vendor list built from ListItem2 values. getItemViewType gives each
 * row's typeId, which selects its holder and binding in onCreateViewHolder. onBindViewHolder fills
 * the row, wires clicks and toggles to Listener, and adds focus and key listeners that report the
 * focused position and map D-pad keys. updateItem swaps rows by id, and setSelectedIndex moves the
 * focus through the attached RecyclerView.
 */
package io.didomi.sdk

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.models.InternalVendor

/**
 * The rows of the TV vendors screen (TvPreferencesDialogFragment): one row per [ListItem2]. On a
 * vendor row the select key toggles it and D-pad right opens its detail; the user information row
 * opens the user information; D-pad left on any row goes back to the menu.
 */
internal class ItemsAdapter(
    private val listener: Listener,
    items: List<ListItem2>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks from the rows: bulk toggle, vendor toggle, D-pad right on a vendor, D-pad left on
     * any row, focus gain and a user information row click.
     */
    interface Listener {
        fun onConsentToggled(isChecked: Boolean)

        fun onVendorClicked(vendor: InternalVendor)

        fun onVendorConsentChanged(vendor: InternalVendor, isChecked: Boolean)

        fun onDataRequested()

        fun onPositionSelected(position: Int)

        fun onUserInformationRequested()
    }

    /**
     * A private copy, so updateItem can replace rows without touching the caller's list.
     */
    private val items = items.toMutableList()

    /**
     * Set only while attached; setSelectedIndex does nothing while it is null.
     */
    private var recyclerView: RecyclerView? = null

    init {
        // Row ids come from getId, which updateItem also uses to match rows, so each row needs its
        // own id.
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
        return when (viewType) {
            // Header and footer holders get no item data in onBindViewHolder, only the focus and
            // key listeners.
            ListItem2.Header.TYPE_HEADER -> DetailViewHolder(HolderTvVendorHeaderBinding.inflate(inflater, parent, false))
            ListItem2.Title.TYPE_TITLE -> TitleViewHolder(TvVendorTitleBinding.inflate(inflater, parent, false))
            ListItem2.Description.TYPE_DESCRIPTION ->
                DescriptionViewHolder2(DescriptionItemBinding.inflate(inflater, parent, false))
            ListItem2.Section.TYPE_SECTION -> SectionViewHolder(TvVendorSectionBinding.inflate(inflater, parent, false))
            ListItem2.UserInformationItem.TYPE_USER_INFORMATION ->
                UserInformationViewHolder(TvVendorUserInformationBinding.inflate(inflater, parent, false))
            ListItem2.Bulk.TYPE_BULK -> BulkToggleViewHolder(BulkToggleBinding.inflate(inflater, parent, false))
            ListItem2.VendorItem.TYPE_VENDOR -> VendorCtvViewHolder(HolderTvVendorItemBinding.inflate(inflater, parent, false))
            ListItem2.Footer.TYPE_FOOTER -> FooterViewHolder(FooterBinding.inflate(inflater, parent, false))
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each cast relies on typeId matching the item's subclass; a mismatch throws
        // ClassCastException.
        when (holder) {
            is TitleViewHolder -> holder.bind(item as ListItem2.Title)
            is DescriptionViewHolder2 -> holder.bind(item as ListItem2.Description)
            is SectionViewHolder -> holder.bind(item as ListItem2.Section)
            is UserInformationViewHolder -> {
                holder.bind(item as ListItem2.UserInformationItem)
                holder.itemView.setOnClickListener { listener.onUserInformationRequested() }
            }
            is BulkToggleViewHolder -> holder.bind(item as ListItem2.Bulk) { listener.onConsentToggled(it) }
            is VendorCtvViewHolder -> {
                val vendorItem = item as ListItem2.VendorItem
                holder.bindVendor(vendorItem) { listener.onVendorConsentChanged(vendorItem.vendor, it) }
            }
        }
        // The position is read when the focus arrives, not when the row was bound.
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener.onPositionSelected(holder.bindingAdapterPosition)
        }
        // The item is captured at bind time; notifyItemChanged in updateItem rebinds the row and
        // replaces it.
        holder.itemView.setOnKeyListener { _, keyCode, event -> onRowKey(item, keyCode, event) }
    }

    private fun onRowKey(item: ListItem2, keyCode: Int, event: KeyEvent): Boolean {
        return when {
            // Both key down and key up are consumed, so the default focus move does not happen;
            // the listener is called once, on key up.
            keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && item is ListItem2.VendorItem -> {
                if (event.action == KeyEvent.ACTION_UP) listener.onVendorClicked(item.vendor)
                true
            }
            // D-pad left is consumed on every row type; other keys return false and get the view's
            // default handling.
            keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (event.action == KeyEvent.ACTION_UP) listener.onDataRequested()
                true
            }
            else -> false
        }
    }

    /**
     * Replaces the rows standing for the same vendors.
     */
    fun updateItems(vendorItems: List<ListItem2.VendorItem>) = vendorItems.forEach { updateItem(it) }

    /**
     * Replaces the row standing for the same vendor or bulk action.
     */
    fun updateItem(item: ListItem2) {
        // Only the first row with the same id is replaced; an item with no match is ignored.
        val index = items.indexOfFirst { it.getId() == item.getId() }
        if (index >= 0) {
            items[index] = item
            notifyItemChanged(index)
        }
    }

    /**
     * Gives the focus to the row at [index].
     */
    fun setSelectedIndex(index: Int) {
        val list = recyclerView ?: return
        // The scroll runs only when no holder is bound at index, not when requestFocus returns
        // false.
        list.findViewHolderForAdapterPosition(index)?.itemView?.requestFocus() ?: run {
            list.scrollToPosition(index)
            // The post waits until the scroll has laid the row out; if it is still not bound, the
            // focus is left as it is.
            list.post { list.findViewHolderForAdapterPosition(index)?.itemView?.requestFocus() }
        }
    }

    /**
     * Only sets the text; the row's click listener is set in onBindViewHolder.
     */
    private class UserInformationViewHolder(private val binding: TvVendorUserInformationBinding) :
        BindingViewHolder(binding) {
        fun bind(item: ListItem2.UserInformationItem) {
            binding.text.text = item.text
        }
    }
}
