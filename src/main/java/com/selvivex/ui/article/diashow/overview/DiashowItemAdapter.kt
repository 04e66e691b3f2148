/*
 * Drives a RecyclerView over the gallery of one content item. setData stores the item, the ad data
 * and a display type. The item count and every holder bind read these stored values. Every row
 * gets the same view type, so the whole list uses either inline or overview holders. Each holder
 * gets the same private flow, and taps reach observers through the read-only onAction.
 */
package com.selvivex.ui.article.diashow.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.model.remote.patron.AdData
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.databinding.ItemDiashowOverviewBinding
import com.selvivex.databinding.ItemInlineDiashowBinding
import com.selvivex.ui.article.diashow.GalleryManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DiashowItemAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Inline mode, and the default before setData is called.
         */
        const val TYPE_INLINE = 0
        /**
         * Overview mode; onCreateViewHolder also uses the overview layout for any unknown type.
         */
        const val TYPE_OVERVIEW = 1
    }

    private var type: Int = TYPE_INLINE

    private var contentItem = ContentItemDto()
    private var adData = AdData()

    /**
     * replay is 0, so taps emitted while nothing collects are lost; with a collector, one extra
     * slot and DROP_OLDEST keep tryEmit from failing under a burst.
     */
    private val onActionFlow = MutableSharedFlow<DiashowAdapterAction>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onAction = onActionFlow.asSharedFlow()

    /**
     * A null gallery gives zero rows, so the empty defaults render an empty list.
     */
    override fun getItemCount(): Int = contentItem.gallery?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // Ignores position: all rows share the stored type.
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_INLINE -> {
                val binding = ItemInlineDiashowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DiashowInlineImageViewHolder(binding, onActionFlow)
            }
            TYPE_OVERVIEW -> {
                val binding = ItemDiashowOverviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DiashowImageOverviewViewHolder(binding, onActionFlow)
            }
            else -> {
                val binding = ItemDiashowOverviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DiashowImageOverviewViewHolder(binding, onActionFlow)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder types take the same arguments; a holder of any other class is left unbound.
        when (holder) {
            is DiashowInlineImageViewHolder -> holder.onBind(position, adData, contentItem, type)
            is DiashowImageOverviewViewHolder -> holder.onBind(position, adData, contentItem, type)
        }
    }

    sealed interface DiashowAdapterAction {
        data class OnClick(
            val galleryHolder: GalleryManager.GalleryHolder,
        ) : DiashowAdapterAction
    }

    fun setData(
        contentItem: ContentItemDto,
        adData: AdData,
        type: Int,
    ) {
        // All three values are replaced together and are read again on the next bind and layout
        // pass.
        this.contentItem = contentItem
        this.adData = adData
        this.type = type
    }
}
