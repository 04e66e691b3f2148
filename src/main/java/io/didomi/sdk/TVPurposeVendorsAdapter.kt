/*
 * Supplies the rows of the TV purpose vendors list from a fixed list of items; each item's typeId
 * picks its view holder and its id serves as the stable item id.
 */
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class TVPurposeVendorsAdapter(
        private val items: List<ListItem3>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Stable ids come from each item's id, so ids must be unique within the list.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeId
    }

    // View types: 0 header, 1 title, 2 content, 100 footer
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any typeId other than the four handled raises ClassCastException.
        return when (viewType) {
            0 -> HeaderViewHolder(
                    TvPurposeVendorsHeaderBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )
            1 -> TitleViewHolder3(
                    TitleBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )
            2 -> TextContentViewHolder(
                    TvPurposeVendorsContentBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )
            100 -> FooterViewHolder(
                    FooterBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer holders get no data here; for title and content rows the item is cast
        // to the subclass matching its holder, so an item whose typeId does not fit its class
        // fails the cast.
        when (holder) {
            is TitleViewHolder3 -> holder.bindTitle(items[position] as ListItem3.Title)
            is TextContentViewHolder -> holder.bind(items[position] as ListItem3.Content)
        }
    }

}
