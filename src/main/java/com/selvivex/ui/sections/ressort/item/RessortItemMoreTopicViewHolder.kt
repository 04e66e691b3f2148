/*
 * Binds one article teaser into a card that is 80 percent of the screen width, choosing its image,
 * image shape, title font, padding and background from the item's comment and advertisement flags.
 * A tap emits an OnClick action carrying the item and its position into the shared action flow.
 * The layout's XML padding is captured at construction, so a reused holder last bound to an advert
 * can return to it. bind must run before isAdvert, because item is lateinit.
 */
package com.selvivex.ui.sections.ressort.item

import android.content.res.Resources
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.shape.ShapeAppearanceModel
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.model.local.section.RessortArticleSectionItem
import com.selvivex.data.model.remote.patron.ContentType
import com.selvivex.databinding.ItemRessortArticleMoreTopicBinding
import com.selvivex.ui.sections.manager.RessortItemMoreTopicAction
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.util.font.FontType
import com.selvivex.util.setAccessibilityNodeAsButton
import kotlinx.coroutines.flow.MutableSharedFlow

class RessortItemMoreTopicViewHolder(val binding: ItemRessortArticleMoreTopicBinding, private val sectionAction: MutableSharedFlow<SectionItemAction>) :
    RecyclerView.ViewHolder(binding.root), RessortListItem {

    val res: Resources = itemView.context.resources
    /**
     * Read once from the inflated layout, before any bind overwrites the padding.
     */
    private val defaultHorizontalPadding = binding.layout.paddingLeft
    private val defaultVerticalPadding = binding.layout.paddingTop
    private lateinit var item: RessortArticleSectionItem

    fun bind(item: RessortArticleSectionItem, position: Int) {
        this.item = item
        with(binding) {
            // tryEmit does not suspend: if the flow cannot take the value at once, it returns
            // false and the click is dropped.
            root.setOnClickListener { sectionAction.tryEmit(RessortItemMoreTopicAction.OnClick(item, position)) }
            root.setAccessibilityNodeAsButton()
            // For example, a 1080 px wide display gives an 864 px wide card.
            layout.layoutParams.width = (res.displayMetrics.widthPixels * 0.8).toInt()
            // Only the first author is considered, and only if its image is non-blank; otherwise
            // author is null.
            val author = item.item.authors.firstOrNull()?.takeIf { !it.image.isNullOrBlank() }
            // Comments show the author's picture (as a circle) when the author is meant to be shown
            val showAuthorImage = author != null && item.comment && author.showAuthor == true
            // Comments that show the author get the author's picture, other comments get no image,
            // and everything else uses the square image if it is non-blank.
            val imagePath = when {
                showAuthorImage -> author?.image
                item.comment -> null
                else -> item.item.image?.square?.href_full?.takeIf { it.isNotBlank() }
            }
            val hasImage = imagePath != null
            with(ivImage) {
                isVisible = hasImage
                if (hasImage) {
                    Glide.with(itemView).load(imagePath).placeholder(R.drawable.ic_placeholder).into(this)
                    // The author picture gets no content description, while the article image uses
                    // its alt text.
                    contentDescription = if (showAuthorImage) null else item.item.image?.alt
                }
                // The shape is rebuilt on every bind so a reused view does not keep the circle
                // from an earlier comment item.
                shapeAppearanceModel = ShapeAppearanceModel.builder(
                    context,
                    0,
                    when {
                        showAuthorImage -> R.style.CircleImage
                        else -> R.style.RessortImageSmallCorners
                    }
                ).build()
            }
            tvAdIndicator.isVisible = isAdvert()
            tvAdIndicator.text = item.label
            layout.setBackgroundColor(
                when {
                    isAdvert() -> KlzApp.res.getColor(R.color.grey_200)
                    else -> Color.TRANSPARENT
                }
            )
            // Adverts take their padding from dimension resources; other items fall back to the
            // captured defaults.
            val horizontalPadding = if (isAdvert()) KlzApp.res.getDimensionPixelSize(R.dimen.global_padding) else defaultHorizontalPadding
            val verticalPadding = if (isAdvert()) KlzApp.res.getDimensionPixelSize(R.dimen.margin_8dp) else defaultVerticalPadding
            layout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            dividerBottom.isVisible = !isAdvert()
            dividerVertical.isVisible = !isAdvert()
            val hasKicker = !item.item.kicker.isNullOrEmpty()
            tvKicker.isVisible = hasKicker
            tvKicker.text = item.item.kicker
            ivPodcast.isVisible = item.item.contentType == ContentType.PODCAST
            val (titleFont, spacing) = when {
                item.comment -> FontType.ROBOTO_LIGHT to 0.02f
                else -> FontType.ROBOTO_BOLD to 0f
            }
            // The title gets a top padding only when a kicker is shown above it; otherwise it is
            // 0.
            val topMargin = when (hasKicker) {
                true -> root.resources.getDimension(R.dimen.padding_small).toInt()
                else -> 0
            }
            tvTitle.apply {
                setCustomFont(titleFont)
                text = item.item.title
                letterSpacing = spacing
                updatePadding(top = topMargin)
            }
            tvLabel.text = item.item.fields?.label
            // The label text is always set, but it is shown only for non-advert items with a
            // non-blank label.
            val showLabel = item.advertisement.not() && item.item.fields?.label.isNullOrBlank().not()
            tvLabel.isVisible = showLabel
            // Missing fields or a null flag both mean the comment count is not requested.
            val showComments = item.item.fields?.showTeaserCommentCount ?: false
            val info = item.item.getMetaBlock(root.resources, ContextCompat.getColor(root.context, R.color.not_quite_black), false, showComments)
            tvAdditionalInfo.text = info
            // isInvisible keeps the view's space in the layout when there is no info, so the card
            // height does not change.
            tvAdditionalInfo.isInvisible = info.isNullOrEmpty()
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if it is called before the first bind.
     */
    override fun isAdvert() = item.advertisement
}
