/*
 * Renders one recommended article row from a RecommendationSectionItem's content item: image,
 * kicker, title, meta text, premium badge and bottom divider. bind is the only entry point, and
 * both RecommendationListAdapter and RecommendationItemDelegate call it with the full list and a
 * position. The click listener is set before any type check, so every row emits an OnClick
 * carrying the list and position even when it cannot be rendered. Once a content item is found,
 * every view is set again on each bind, so a recycled holder shows nothing from its previous row.
 */
package com.selvivex.ui.sections.recommendations

import android.graphics.Color
import android.text.Spannable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.shape.ShapeAppearanceModel
import com.selvivex.R
import com.selvivex.data.model.local.section.RecommendationSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.databinding.ItemRecommendationBinding
import com.selvivex.ui.sections.manager.RecommendationItemAction
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.util.font.FontType
import kotlinx.coroutines.flow.MutableSharedFlow

class RecommendationItemViewHolder(
    val binding: ItemRecommendationBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Assigned in bind before it is read; if bind returns early, it keeps the previous row's value
     * or stays uninitialised.
     */
    private lateinit var contentItem: ContentItemDto

    fun bind(list: List<SectionItem>, position: Int) {
        binding.root.setOnClickListener {
            sectionAction.tryEmit(RecommendationItemAction.OnClick(list, position))
        }

        if (list[position] !is RecommendationSectionItem) return
        // A null recommendationItem or contentItem ends binding and leaves the views from any
        // earlier bind.
        val item = (list[position] as RecommendationSectionItem).recommendationItem ?: return
        contentItem = item.contentItem ?: return
        // A missing or blank URL becomes null, e.g. "  " gives null, so the image view is hidden
        // instead of loading an empty address.
        val imageHref = contentItem.image?.landscape?.href_full.takeUnless { it.isNullOrBlank() }

        //Image
        with(binding.ivImage) {
            isVisible = imageHref != null
            // Glide ties the request to itemView, and the placeholder drawable shows until the
            // image arrives.
            if (imageHref != null) Glide.with(itemView).load(imageHref).placeholder(R.drawable.ic_placeholder).into(this)
            // Builds the shape with no base style (0) and the small-corner style as the overlay.
            shapeAppearanceModel = ShapeAppearanceModel.builder(context, 0, R.style.RessortImageSmallCorners).build()
        }

        //Layout
        binding.layout.setBackgroundColor(Color.TRANSPARENT)

        //Divider
        binding.dividerBottom.isVisible = true

        //Kicker
        val kickerVisible = !contentItem.kicker.isNullOrEmpty()

        //Theming, styling TextView
        with(binding.tvKicker) {
            isVisible = kickerVisible
            text = contentItem.kicker
        }
        // Fixed bold font with no extra letter spacing, destructured from a pair.
        val (fontType, letterSpacing) = FontType.ROBOTO_BOLD to 0f
        // With a kicker, the title gets padding_small on top (truncated to whole pixels) to
        // separate it from the kicker; without one, the top padding is 0.
        val paddingTop = if (kickerVisible) binding.root.resources.getDimension(R.dimen.padding_small).toInt() else 0

        with(binding.tvTitle) {
            setCustomFont(fontType)
            text = contentItem.title
            this.letterSpacing = letterSpacing
            // Only the top padding changes; the other sides keep their current values.
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        // Meta text without date or comment count, with the author drawn in the not_quite_black
        // colour.
        val metaBlock: Spannable? = contentItem
            .getMetaBlock(
                resources = binding.root.resources,
                authorColor = ContextCompat.getColor(binding.root.context, R.color.not_quite_black),
                showDate = false,
                showCommentCount = false
            )

        // A null block clears the text so that no stale meta text remains; the view is hidden when
        // the block is null or blank.
        binding.tvAdditionalInfo.text = metaBlock ?: ""
        binding.tvAdditionalInfo.isVisible = !metaBlock.isNullOrBlank()

        // The badge shows only when fields exist and isPremium is true; null fields hide it.
        binding.icPremium.isVisible = contentItem.fields?.isPremium == true

        // The last row has no bottom divider, e.g. position 4 in a list of 5 items.
        if (position == list.size - 1) binding.dividerBottom.isVisible = false
    }
}
