/*
 * Binds one article teaser from a section list into a card layout and reports user taps as actions
 * on a shared flow. Each bind reads the item at the given position and resets the bookmark state.
 * It then shows or hides the podcast, gallery, video, ad, author, label and premium views.
 * Spacing, fonts and line limits depend on whether an image loaded, whether the device is a
 * tablet, and whether the item is a comment or an advertisement. Because the holder is recycled,
 * every visual property touched here must be set on every bind so no value leaks from the previous
 * item.
 */
package com.selvivex.ui.sections.ressort.item

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvivex.R
import com.selvivex.data.model.local.section.RessortArticleSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.remote.patron.ContentType
import com.selvivex.databinding.ItemRessortArticleBinding
import com.selvivex.ui.sections.manager.BookmarkAction
import com.selvivex.ui.sections.manager.RessortItemAction
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.DpToPxConverter
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.font.FontType
import com.selvivex.util.setAccessibilityNodeAsButton
import com.selvivex.util.setAccessibilityNodeBookmarkStateAsSwitch
import kotlinx.coroutines.flow.MutableSharedFlow

class RessortItemViewHolder(
    val binding: ItemRessortArticleBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
    private val windowSizeClassHelper: WindowSizeClassHelper?
) : RecyclerView.ViewHolder(binding.root), RessortListItem {
    /**
     * Assigned only in bind, so calling isAdvert before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: RessortArticleSectionItem
    private var isTablet: Boolean = false
    /**
     * Local copy of the bookmark flag that the bookmark click listener toggles. Repeated taps
     * therefore alternate without waiting for a rebind, and the accessibility lambda always reads
     * the current value.
     */
    private var currentBookmarkState: Boolean = false

    fun bind(
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        item = list[position] as RessortArticleSectionItem
        // Reset on each bind, so a recycled holder never keeps the previous item's toggled state.
        currentBookmarkState = item.bookmarked
        isTablet = windowSizeClassHelper?.isTablet() ?: false

        binding.ivBookmark.contentDescription =
            binding.root.context.getString(R.string.bookmark)

        binding.ivBookmark.isSelected = currentBookmarkState
        // Passed as a lambda rather than a value, so the accessibility state follows later
        // toggles.
        binding.ivBookmark.setAccessibilityNodeBookmarkStateAsSwitch { currentBookmarkState }
        binding.ivBookmark.setImageResource(
            if (currentBookmarkState) {
                R.drawable.ic_bookmarked_red
            } else {
                R.drawable.ic_bookmark
            }
        )

        // setOnClickListener returns Unit, so the also block only runs the accessibility setup
        // after the listener is installed.
        binding.root.setOnClickListener {
            // tryEmit never suspends, and its Boolean result is ignored here.
            sectionAction.tryEmit(
                RessortItemAction.OnClick(list, position, ressort, navigationElement)
            )
        }.also {
            binding.root.setAccessibilityNodeAsButton()
        }

        binding.ivBookmark.setOnClickListener {
            // The icon flips before the action is emitted. The action carries the state from
            // before the tap, so false means the user is adding a bookmark. The flag is inverted
            // afterwards, at the end of the listener.
            binding.ivBookmark.setImageResource(
                if (currentBookmarkState) {
                    R.drawable.ic_bookmark
                } else {
                    R.drawable.ic_bookmarked_red
                }
            )
            sectionAction.tryEmit(
                BookmarkAction.OnBookmarkClick(
                    item.item,
                    currentBookmarkState,
                    position
                )
            )
            currentBookmarkState = !currentBookmarkState
        }

        binding.ivPodcast.isVisible = item.item.contentType == ContentType.PODCAST

        // Tablets use the cinemascope crop and phones the landscape crop. A null or empty URL
        // counts as no image, so hasImage is true only when a load was started.
        val hasImage = (
            if (isTablet) {
                item.item.image?.cinemascope?.href_full
            } else {
                item.item.image?.landscape?.href_full
            }
            )?.takeIf { it.isNotEmpty() }?.let { url ->
            if (isTablet) {
                updateTabletAttributes()
            }

            Glide.with(binding.root).load(url)
                .placeholder(R.drawable.ic_placeholder)
                .into(binding.ivImage)
            binding.ivImage.contentDescription = item.item.image?.alt
            return@let true
        } ?: false
        binding.ivImage.isVisible = hasImage

        // The gallery and video badges sit on the image, so they also need hasImage.
        binding.ivGalleryIndicator.isVisible = item.gallery && hasImage
        binding.ivVideoIndicator.isVisible = item.video && hasImage
        binding.tvAdIndicator.isVisible = item.advertisement
        binding.tvAdIndicator.text = item.label

        val authorImageUrl = item.item.authors.firstOrNull()
            ?.image
            ?.takeIf { it.isNotBlank() }

        // All three conditions are required: a non-blank URL, a comment item, and showAuthor set
        // on the first author. A null flag counts as false.
        val showAuthorImage =
            authorImageUrl != null && item.comment && item.item.authors.firstOrNull()?.showAuthor == true
        if (showAuthorImage) {
            Glide.with(binding.root).load(authorImageUrl).into(binding.ivAuthorImage)
        }
        binding.ivAuthorImage.isVisible = showAuthorImage

        // With an image, the kicker is limited to one line and given an extra-large end margin.
        // Without one, it may wrap freely with zero margin.
        val (maxLines, kickerMargin) = if (hasImage) 1 to R.dimen.margin_extra_large
        else Int.MAX_VALUE to R.dimen.zero

        val labelBackgroundColor = if (item.advertisement) R.color.grey_100
        else R.color.white
        val paddingTop = if (hasImage) {
            binding.root.resources.getDimension(R.dimen.padding_9).toInt()
        } else {
            0
        }

        val showKicker = !item.item.kicker.isNullOrEmpty()
        binding.tvKicker.isVisible = showKicker
        binding.tvKicker.apply {
            text = item.item.kicker
            setMaxLines(maxLines)
            setBackgroundColor(
                ContextCompat.getColor(binding.root.context, labelBackgroundColor)
            )
            updatePadding(top = paddingTop)
            applyMargin(kickerMargin, ConstraintSet.END)
        }

        // Comment items get a light font, 0.02em letter spacing and 4dp of extra line spacing. All
        // other items get a bold font, no extra letter spacing and 2dp.
        val (titleFont, titleLetterSpacing, lineSpacingDp) = if (item.comment) {
            Triple(FontType.ROBOTO_LIGHT, 0.02f, 4)
        } else {
            Triple(FontType.ROBOTO_BOLD, 0f, 2)
        }

        // The title is padded only when an image or kicker is shown above it.
        val titleTopPadding = if (hasImage || showKicker) {
            binding.root.resources.getDimension(R.dimen.padding_small).toInt()
        } else {
            0
        }
        binding.tvTitle.apply {
            setCustomFont(titleFont)
            text = item.item.title
            setLetterSpacing(titleLetterSpacing)
            // The first argument is extra space in pixels added to each line. The multiplier of 1
            // leaves the base line height unchanged.
            setLineSpacing(DpToPxConverter.convert(lineSpacingDp).toFloat(), 1f)
            updatePadding(top = titleTopPadding)
        }

        binding.tvTeaser.isVisible = !item.item.lead.isNullOrEmpty()
        binding.tvTeaser.text = item.item.lead

        // Missing fields default to hiding the comment count.
        val showCommentCount = item.item.fields?.showTeaserCommentCount ?: false
        val additionalInfo = item.item.getMetaBlock(
            binding.root.resources,
            ContextCompat.getColor(binding.root.context, R.color.not_quite_black),
            false,
            showCommentCount
        )
        binding.tvAdditionalInfo.text = additionalInfo
        binding.tvAdditionalInfo.isVisible = !additionalInfo.isNullOrEmpty()

        binding.tvLabel.text = item.item.fields?.label
        binding.tvLabel.isVisible =
            !item.advertisement && item.item.fields?.label?.isNotBlank() == true

        // Missing fields default to showing the premium icon.
        val showPremiumIconLayout = item.item.fields?.isPremium ?: true
        binding.premiumIconLayout.isVisible = showPremiumIconLayout
        // START is chosen only when the meta block is empty and the item is not an ad. Every other
        // case uses END.
        binding.barrier.type = if (additionalInfo.isNullOrEmpty()) {
            if (!item.advertisement) Barrier.START else Barrier.END
        } else {
            Barrier.END
        }
    }

    /**
     * Answers from the item set by the latest bind.
     */
    override fun isAdvert(): Boolean = item.advertisement

    /**
     * "H,21:9" tells ConstraintLayout to derive the height from the width. For example, a width of
     * 1050px gives a height of 1050 × 9 / 21 = 450px.
     */
    private fun updateTabletAttributes() {
        binding.ivImage.let { imageView ->
            (imageView.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    this.dimensionRatio = "H,21:9"
                }
                .also { imageView.layoutParams = it }
        }
    }

    // direction is one of ConstraintSet.TOP, BOTTOM, START or END
    private fun View.applyMargin(dimenId: Int, direction: Int) {
        // getDimension returns pixels as a float, and toInt truncates it. A direction outside the
        // four handled constants leaves every margin as it was.
        val margin = binding.root.resources.getDimension(dimenId).toInt()
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            when (direction) {
                ConstraintSet.TOP -> topMargin = margin
                ConstraintSet.BOTTOM -> bottomMargin = margin
                ConstraintSet.START -> marginStart = margin
                ConstraintSet.END -> marginEnd = margin
            }
        }.also { layoutParams = it }
    }
}
