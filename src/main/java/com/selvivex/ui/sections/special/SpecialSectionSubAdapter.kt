/*
 * Feeds the horizontal slider of sub-articles. Each ContentItemDto is bound by a
 * SpecialSubViewHolder that emits clicks into the same flow as the parent row. Every created card
 * gets one fixed width, so the neighbouring card peeks into view.
 */
package com.selvivex.ui.sections.special

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter

import com.selvivex.R
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.databinding.ItemSpecialSubarticleBinding
import com.selvivex.ui.sections.manager.SectionItemAction

import kotlinx.coroutines.flow.MutableSharedFlow

class SpecialSectionSubAdapter(
    private val sectionAction: MutableSharedFlow<SectionItemAction>
) : ListAdapter<ContentItemDto, SpecialSubViewHolder>(diff) {

    /**
     * Width in pixels, cached after the first onCreateViewHolder. A value of 0 means it is not
     * computed yet.
     */
    private var itemWidth = 0

    override fun onBindViewHolder(holder: SpecialSubViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialSubViewHolder {
        val viewHolder = SpecialSubViewHolder(
            binding = ItemSpecialSubarticleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ),
            sectionAction = sectionAction
        )
        // 80% of the screen width left after the outer paddings, computed once
        if (itemWidth == 0) {
            // Example: a 1080 px display with a global_padding of 48 px gives (1080 - 144) * 0.8 =
            // 748.8, which truncates to 748. The width comes from the whole display, not from the
            // parent.
            itemWidth =
                ((Resources.getSystem().displayMetrics.widthPixels - (3* parent.context.resources.getDimensionPixelSize(
                    R.dimen.global_padding
                ))) * 0.8).toInt()
        }

        viewHolder.binding.cardViewSepcialSubArticle.run {
            updateLayoutParams<ViewGroup.LayoutParams> {
                width = itemWidth
            }
        }

        return viewHolder
    }
}
