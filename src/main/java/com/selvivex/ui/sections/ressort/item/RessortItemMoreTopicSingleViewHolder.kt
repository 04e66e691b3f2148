/*
 * Shows one ressort article teaser in the single more-topic layout and reports clicks on the
 * shared action flow. bind stores the item and sets up the click and accessibility handling. It
 * then shows either the author's round picture or the square article image, and fills the ad
 * indicator, podcast icon, kicker, title, label and meta line. Each of these view properties is
 * set on every bind, because RecyclerView reuses holders.
 */
package com.selvivex.ui.sections.ressort.item

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.selvivex.R
import com.selvivex.data.model.local.section.RessortArticleSectionItem
import com.selvivex.data.model.remote.patron.ContentType
import com.selvivex.databinding.ItemRessortArticleMoreTopicSingleBinding
import com.selvivex.ui.sections.manager.RessortItemMoreSingleTopicAction
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.util.font.FontType
import com.selvivex.util.setAccessibilityNodeAsButton
import kotlinx.coroutines.flow.MutableSharedFlow

class RessortItemMoreTopicSingleViewHolder(
    val binding: ItemRessortArticleMoreTopicSingleBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
) : RecyclerView.ViewHolder(binding.root), RessortListItem {

    /**
     * Only bind sets this. isAdvert reads it, so calling isAdvert before the first bind, as
     * RessortItemDecoration might, throws UninitializedPropertyAccessException.
     */
    private lateinit var item: RessortArticleSectionItem

    override fun isAdvert(): Boolean = item.advertisement

    fun bind(item: RessortArticleSectionItem, position: Int) {
        this.item = item
        binding.root.setOnClickListener {
            // tryEmit does not suspend: if the flow cannot take the value at once it returns false
            // and the click is lost. The position sent is the one given at bind time.
            sectionAction.tryEmit(RessortItemMoreSingleTopicAction.OnClick(item, position))
        }

        binding.root.setAccessibilityNodeAsButton()

        val authorImage = item.item.authors.firstOrNull()?.image
            .takeIf { !it.isNullOrBlank() }

        // The author's round picture is only shown for comments with an author image
        val showAuthor = authorImage != null && item.comment && item.item.authors.firstOrNull()?.showAuthor == true

        fun getImageUrl(): String? =
            if (showAuthor) {
                authorImage
            } else {
                // Without the author picture, a comment gets no image at all: a comment whose
                // author has no image yields null, so ivImage is hidden.
                item.item.image?.square?.href_full
                    .takeIf { !it.isNullOrBlank() }
                    .takeIf { item.comment.not() }
            }

        fun ShapeableImageView.setImageStyle(showAuthor: Boolean) {
            shapeAppearanceModel = ShapeAppearanceModel.builder(
                context,
                0,
                if (showAuthor) R.style.CircleImage else R.style.RessortImageSmallCorners,
            ).build()
        }

        fun bindImage(url: String?) {
            with(binding.ivImage) {
                // The image is hidden when url is null, but the shape is still reset, so a reused
                // view switches correctly between the circle and the rounded corners.
                isVisible = url != null
                url?.let { Glide.with(itemView).load(it).placeholder(R.drawable.ic_placeholder).into(this) }
                setImageStyle(showAuthor)
            }
        }

        bindImage(getImageUrl())

        binding.tvAdIndicator.isVisible = item.advertisement
        binding.tvAdIndicator.text = item.label
        binding.ivPodcast.isVisible = item.item.contentType == ContentType.PODCAST
        binding.tvKicker.isGone = item.item.kicker.isNullOrEmpty()
        binding.tvKicker.text = item.item.kicker

        // Comments use a light font with 0.02 letter spacing, and other items use a bold font with
        // none.
        val fontProvider = if (item.comment) FontType.ROBOTO_LIGHT to 0.02f else FontType.ROBOTO_BOLD to 0f

        binding.tvTitle.apply {
            // The title gets small top padding only when the kicker is shown; otherwise the
            // padding is reset to 0, so a reused view loses it.
            val topMargin = if (!binding.tvKicker.isGone) {
                binding.root.resources.getDimension(R.dimen.padding_small).toInt()
            } else {
                0
            }
            setCustomFont(fontProvider.first)
            text = item.item.title
            letterSpacing = fontProvider.second
            setPadding(paddingLeft, topMargin, paddingRight, paddingBottom)
        }

        binding.tvLabel.text = item.item.fields?.label
        // The label is hidden for adverts and when it is null or blank.
        binding.tvLabel.isGone = !item.advertisement.not() || item.item.fields?.label.isNullOrBlank()
        val showCommentCount = item.item.fields?.showTeaserCommentCount ?: false

        val metaBlock = item.item.getMetaBlock(
            binding.root.resources,
            ContextCompat.getColor(binding.root.context, R.color.not_quite_black),
            false,
            showCommentCount
        )
        binding.tvAdditionalInfo.text = metaBlock
        // The meta line is hidden when getMetaBlock returns null or empty text.
        binding.tvAdditionalInfo.isGone = metaBlock.isNullOrEmpty()
    }
}
