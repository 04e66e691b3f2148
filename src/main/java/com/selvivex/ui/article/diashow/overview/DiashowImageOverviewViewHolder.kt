/*
 * Shows one gallery image as a tile in the slideshow overview grid. onBind loads the landscape
 * full-size URL of the entry at the bound position with Glide, falling back to an empty string
 * when the gallery, entry or landscape variant is null. A tap reports the content item, type,
 * position and ad data to the adapter.
 */
package com.selvivex.ui.article.diashow.overview

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvivex.R
import com.selvivex.data.model.remote.patron.AdData
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.databinding.ItemDiashowOverviewBinding
import com.selvivex.ui.article.diashow.GalleryManager
import kotlinx.coroutines.flow.MutableSharedFlow

class DiashowImageOverviewViewHolder(
    val binding: ItemDiashowOverviewBinding,
    private val onActionFlow: MutableSharedFlow<DiashowItemAdapter.DiashowAdapterAction>,
) :
    RecyclerView.ViewHolder(binding.root) {

    val ivImage: ImageView = itemView.findViewById(R.id.ivImage)

    fun onBind(position: Int, adData: AdData, contentItem: ContentItemDto, type: Int) {
        val gallery = contentItem.gallery
        val imageUrl = gallery?.get(position)?.landscape?.href_full ?: ""
        Glide.with(itemView)
            .load(imageUrl)
            .into(binding.ivImage)

        binding.ivImage.setOnClickListener {
            // tryEmit never suspends; the adapter's flow has one extra buffer slot with
            // DROP_OLDEST, so a tap always goes through and only an older pending tap can be
            // dropped.
            onActionFlow.tryEmit(
                DiashowItemAdapter.DiashowAdapterAction.OnClick(
                    GalleryManager.GalleryHolder(
                        contentItem,
                        type,
                        position,
                        adData
                    )
                )
            )
        }
    }
}
