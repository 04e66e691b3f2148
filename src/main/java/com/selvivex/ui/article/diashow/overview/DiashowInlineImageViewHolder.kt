/*
 * Binds one image of an inline slideshow row and reports taps on it. The image comes from the
 * landscape full-size URL of the gallery entry at the bound position, or an empty string if any
 * link in that chain is null. A tap emits an OnClick into the flow shared with DiashowItemAdapter.
 */
package com.selvivex.ui.article.diashow.overview

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvivex.R
import com.selvivex.data.model.remote.patron.AdData
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.databinding.ItemInlineDiashowBinding
import com.selvivex.ui.article.diashow.GalleryManager
import kotlinx.coroutines.flow.MutableSharedFlow

class DiashowInlineImageViewHolder(
    val binding: ItemInlineDiashowBinding,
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
            // The click lambda captures the values given to this bind, so a recycled holder
            // reports the item it currently shows.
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
