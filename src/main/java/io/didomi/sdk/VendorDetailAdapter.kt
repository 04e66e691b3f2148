/*
 * Shows vendor detail rows on a RecyclerView from a mutable list of ListItem4 that is passed in
 * and changed in place by appendItems. Each item's getTypeId chooses the view type,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder casts the item
 * at that position to the subtype the holder expects, so type ids and item subtypes must stay in
 * step. Interactive rows hand the Callback to their holder and report focus through onItemFocused.
 * refreshItem only restores focus on a row, while appendItems inserts rows before the last item.
 */
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class VendorDetailAdapter(
    private val callback: Callback,
    private val list: MutableList<ListItem4>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Stable ids come from ListItem4.getItemId; RecyclerView rejects this call once the
        // adapter has observers, so it runs in init before attachment.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type ids 2, 11 and 12 share the arrow link layout, and 4 and 10 share the section title
        // layout; any id not listed throws ClassCastException.
        return when (viewType) {
            2 -> {
                val binding = TvVendorDetailArrowLinkBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LinkViewHolder(binding)
            }
            1 -> {
                val binding = TvVendorDetailDisclaimerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DisclaimerViewHolder(binding)
            }
            5 -> {
                TVConsentViewHolder(
                    TvVendorDetailConsentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            6 -> {
                LegitimateInterestViewHolder(
                    HolderTvVendorDetailLegitimateInterestBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            4 -> {
                val binding = HolderTvVendorDetailSectionTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                VendorSectionTitleViewHolder(binding)
            }
            13 -> {
                FooterViewHolder(
                    FooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            9 -> {
                val binding = TvVendorDetailCookieBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CookieViewHolder(binding)
            }
            10 -> {
                val binding = HolderTvVendorDetailSectionTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DeviceStorageDisclosureViewHolder(binding)
            }
            11 -> {
                val binding = TvVendorDetailArrowLinkBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DeviceStorageViewHolder(binding)
            }
            12 -> {
                val binding = TvVendorDetailArrowLinkBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DataCategoryViewHolder(binding)
            }
            else -> throw ClassCastException("Unknown viewType ${viewType}")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind. refreshItem passes true as its payload, so that
        // path skips rebinding; focus is requested in a posted runnable so it runs after the
        // current pass.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // On a partial update, give the focus back to the item
            holder.itemView.post {
                holder.itemView.requestFocus()
            }
        }
    }

    /**
     * Each branch casts list[position] to the ListItem4 subtype its holder binds, so a mismatch
     * between getTypeId and the item subtype throws ClassCastException. Focusable rows report to
     * onItemFocused the position captured at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is DisclaimerViewHolder -> {
                holder.bindDisclaimer(list[position] as ListItem4.DisclaimerItem)
            }
            holder is LinkViewHolder -> {
                holder.bindLink(
                    callback,
                    list[position] as ListItem4.ArrowLinkItem
                )
                holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        callback.onItemFocused(position)
                    }
                }
            }
            holder is VendorSectionTitleViewHolder -> {
                holder.bind(list[position] as ListItem4.SectionTitleItem)
            }
            holder is TVConsentViewHolder -> {
                holder.bind(
                    list[position] as ListItem4.ConsentItem,
                    callback
                )
                holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        callback.onItemFocused(position)
                    }
                }
            }
            holder is LegitimateInterestViewHolder -> {
                holder.bind(
                    list[position] as ListItem4.LegitimateInterestItem,
                    callback
                )
                holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        callback.onItemFocused(position)
                    }
                }
            }
            // Cookie, section title, disclaimer and storage disclosure title rows get no focus
            // listener.
            holder is CookieViewHolder -> {
                holder.bind(list[position] as ListItem4.CookieItem)
            }
            holder is DeviceStorageDisclosureViewHolder -> {
                holder.bind(list[position] as ListItem4.DeviceStorageDisclosureTitleItem)
            }
            holder is DeviceStorageViewHolder -> {
                holder.bind(
                    list[position] as ListItem4.DeviceStorageDisclosureItem,
                    callback
                )
                holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        callback.onItemFocused(position)
                    }
                }
            }
            holder is DataCategoryViewHolder -> {
                holder.bind(
                    list[position] as ListItem4.DataCategoryItem,
                    callback
                )
                holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        callback.onItemFocused(position)
                    }
                }
            }
        }
    }

    /**
     * Must return one of the ids handled in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = list[position].getTypeId()

    override fun getItemCount(): Int = list.size

    /**
     * Within this adapter only onItemFocused is called directly; link, consent, legitimate
     * interest, device storage and data category holders receive the whole callback in bind.
     */
    interface Callback {
        fun onVendorClicked(id: String)
        fun onConsentChanged(isChecked: Boolean)
        fun onAllConsentsClicked()
        fun onLegitimateInterestChanged(isChecked: Boolean)
        fun onItemRemoved(index: Int)
        fun onCloseClicked()
        fun onSaveClicked()
        fun onBackClicked()
        fun onShowDisclaimer()
        fun onLinkClicked()
        fun onRefreshRequested()
        fun onItemFocused(position: Int)
    }

    /**
     * Feeds the stable ids enabled in init.
     */
    override fun getItemId(position: Int): Long = list[position].getItemId()

    /**
     * The non-null payload routes the bind to the partial path, which only requests focus again
     * instead of rebinding.
     */
    fun refreshItem(position: Int) {
        notifyItemChanged(position, true)
    }

    /**
     * Inserts the new rows just before the current last item: with 8 items and 3 new ones, they
     * take positions 7 to 9 and the old last item moves to 10. An empty argument changes nothing;
     * a non-empty one needs a non-empty list, since index -1 is rejected by addAll.
     */
    fun appendItems(deviceStorageDisclosureList: List<ListItem4>) {
        if (deviceStorageDisclosureList.isNotEmpty()) {
            val index = list.size - 1
            list.addAll(index, deviceStorageDisclosureList)
            notifyItemRangeInserted(index, deviceStorageDisclosureList.size)
        }
    }
}
