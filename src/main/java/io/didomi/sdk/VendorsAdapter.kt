package io.didomi.sdk

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * [RecyclerView.Adapter] with items mapped from [VendorItem] to [ThemedViewHolder].
 */
@SuppressLint("NotifyDataSetChanged")
internal class VendorsAdapter(
    list: MutableList<PreferencesItem>,
    private val themeProvider: ThemeProvider,
    private val callback: VendorsAdapterListener
) : RecyclerView.Adapter<ThemedViewHolder>() {

    /**
     * Mutable list that displays the vendors.
     *
     * The list given to the constructor is used and updated directly.
     */
    private val vendorItems: MutableList<PreferencesItem> = list

    /**
     * Ids come from VendorItem.itemId, so each item in the list must have a distinct itemId.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * [DidomiToggle.ToggleCallback] for a [VendorViewHolder].
     *
     * @param holder A [VendorViewHolder], since [DidomiToggle.ToggleCallback] must be instantiated
     * specifically for one view holder.
     */
    class VendorToggleListener(
        private val holder: VendorsItemViewHolder,
        private val item: PreferencesItem.Vendor,
        private val adapter: VendorsAdapter
    ) : DidomiToggle.ToggleCallback {

        /**
         * The toggle first updates its own holder and then reports the vendor change to the
         * listener.
         */
        override fun onStateChanged(toggle: DidomiToggle, state: DidomiToggle.State) {
            holder.updateVendor(item, state)
            adapter.callback.onVendorToggled(item.vendor, state)
        }
    }

    /**
     * [DidomiToggle.ToggleCallback] for a [AllVendorsViewHolder].
     *
     * @param holder A [AllVendorsViewHolder], since [DidomiToggle.ToggleCallback] must be
     * instantiated specifically for one view holder.
     */
    class BulkToggleListener(
        private val holder: AllVendorsViewHolder,
        private val item: PreferencesItem.Bulk,
        private val adapter: VendorsAdapter
    ) : DidomiToggle.ToggleCallback {

        override fun onStateChanged(toggle: DidomiToggle, state: DidomiToggle.State) {
            // Update the bulk toggle
            holder.updateBulk(item, state)

            // Notify the callback of the new bulk state
            adapter.callback.onVendorBulkToggleChanged(state)
        }
    }

    interface VendorsAdapterListener {

        /**
         * Get the [VendorItem.Vendor.ToggleState] for the provided [InternalVendor]
         *
         * @param vendor The vendor to check
         *
         * @return [VendorItem.Vendor.ToggleState]
         */
        fun getVendorState(vendor: InternalVendor): PreferencesItem.Vendor.State?

        /**
         * Called when a vendor is toggled
         *
         * @param vendor The [InternalVendor] that was toggled
         * @param state The new [DidomiToggle.State] state
         */
        fun onVendorToggled(vendor: InternalVendor, state: DidomiToggle.State)

        /**
         * Called when all vendors are toggled
         *
         * @param state The new [DidomiToggle.State] state for all vendors, or null
         */
        fun onVendorBulkToggleChanged(state: DidomiToggle.State? = null)

        /**
         * Called from the action of the header item
         */
        fun onBulkAction()

        /**
         * Called when a vendor is clicked
         *
         * @param vendor The [InternalVendor] that was clicked
         */
        fun onVendorClicked(vendor: InternalVendor)
    }

    /**
     * Create a new [ThemedViewHolder] [View] and wrap it.
     *
     * @param parent [ViewGroup] to inflate the item [View] with
     * @param viewType Type of the View to use for the [ThemedViewHolder] creation
     *
     * @return [ThemedViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemedViewHolder {
        // View types are 0 header, 1 bulk action and 2 vendor. Any other value throws.
        return when (viewType) {
            // Header
            0 -> {
                val binding = VendorsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PreferencesHeaderViewHolder(themeProvider, binding)
            }
            // Bulk action
            1 -> {
                val binding = VendorsBulkActionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AllVendorsViewHolder(themeProvider, binding)
            }
            // Vendor
            2 -> {
                val binding = VendorItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                VendorsItemViewHolder(
                    themeProvider,
                    binding
                )
            }
            else -> throw Throwable("viewType '$viewType' is unknown")
        }
    }

    /**
     * Perform the view holder binding.
     *
     * @param holder [ThemedViewHolder] to bind the item to
     * @param position Position of the [VendorItem] in the list
     */
    override fun onBindViewHolder(holder: ThemedViewHolder, position: Int) {
        // Each cast below relies on getItemViewType matching the item's subtype. A mismatch throws
        // ClassCastException.
        val item = vendorItems[position]
        when (holder) {
            is PreferencesHeaderViewHolder -> {
                holder.bindHeader(item as PreferencesItem.HeaderItem) {
                    callback.onBulkAction()
                }
            }
            is AllVendorsViewHolder -> {
                val bulkItem = item as PreferencesItem.Bulk
                // A fresh listener is bound on every bind, so a recycled holder never reports the
                // item it showed before.
                holder.bind(bulkItem, BulkToggleListener(holder, bulkItem, this))
                holder.itemView.setOnClickListener {
                    onBulkItemClicked(holder, bulkItem, it)
                }
            }
            is VendorsItemViewHolder -> {
                val vendorItem = item as PreferencesItem.Vendor
                holder.bind(vendorItem, VendorToggleListener(holder, vendorItem, this)) {
                    callback.getVendorState(vendorItem.vendor)
                }

                // When accessibility is on, rows use the accessible binding instead of the default
                // one.
                if (holder.itemView.context.accessibilityManager.isEnabled) {
                    holder.bindAccessible(vendorItem, callback)
                } else {
                    holder.bindDefault(vendorItem, callback)
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBulkItemClicked(
        holder: AllVendorsViewHolder, item: PreferencesItem.Bulk, view: View
    ) {
        // Clicking the bulk row reapplies the holder's current state, then reports null instead of
        // a concrete state.
        holder.updateBulk(item, holder.currentState())
        callback.onVendorBulkToggleChanged(null)
    }

    /**
     * Set a completely new list of items.
     * Please note that the [Views][View] will all be given new listeners. So be sure to call this
     * only when it is actual desired.
     *
     * @param list New list of items
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<PreferencesItem>) {
        // The constructor's list is mutated in place, so the caller's list reflects these changes
        // too.
        vendorItems.clear()
        vendorItems.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Update a single Vendor [VendorItem] at the specified position.
     *
     * @param vendor [VendorItem.Vendor] with updated values
     * @param bulk [VendorItem.Bulk] with updated values. Set to NULL to only update
     * the vendor item
     */
    fun updateVendor(vendor: PreferencesItem.Vendor, bulk: PreferencesItem.Bulk?) {
        // The header sits at index 0. When present, the bulk row sits at index 1, and vendors
        // follow it. For example, vendor.position 3 maps to index 4 without a bulk row and to
        // index 5 with one.
        val vendorPosition: Int
        if (bulk == null) {
            vendorPosition = vendor.position + 1
        } else {
            // Passing a bulk item requires the list to already hold the bulk row at index 1, since
            // that entry is replaced.
            vendorItems[1] = bulk
            notifyItemChanged(1)
            vendorPosition = vendor.position + 2
        }
        vendorItems[vendorPosition] = vendor
        notifyItemChanged(vendorPosition)
    }

    /**
     * Get the count of items.
     *
     * @return Item count
     */
    override fun getItemCount(): Int {
        return vendorItems.size
    }

    override fun getItemId(position: Int): Long {
        return vendorItems[position].itemId
    }

    /**
     * Get the view type of the [VendorItem] at the specified position.
     *
     * @param position Position of the [VendorItem]
     * @return View type for the item
     */
    override fun getItemViewType(position: Int): Int {
        return vendorItems[position].viewType
    }
}
