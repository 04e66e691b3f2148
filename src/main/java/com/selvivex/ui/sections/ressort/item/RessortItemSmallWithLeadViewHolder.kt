/*
 * Binds one article entry of a ressort list into a small card with lead text, choosing tablet or
 * phone constraints on every bind, and reports taps and bookmark toggles as actions on a shared
 * flow. bind must run before either click handler, because it sets the lateinit item and the
 * bookmark state that both handlers read. The bookmark state lives in the holder and is flipped
 * locally after each toggle emit, so the icon changes without waiting for a rebind.
 */
package com.selvivex.ui.sections.ressort.item

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.shape.ShapeAppearanceModel
import com.selvivex.R
import com.selvivex.data.model.local.section.RessortArticleSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.remote.patron.ContentType
import com.selvivex.databinding.ItemRessortArticleSmallWithLeadBinding
import com.selvivex.databinding.ItemRessortArticleSmallWithLeadTabletBinding
import com.selvivex.ui.sections.manager.BookmarkAction
import com.selvivex.ui.sections.manager.RessortItemSmallWithLeadAction
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.DpToPxConverter
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.nearestRessortSectionTitle
import com.selvivex.util.setAccessibilityNodeAsButton
import com.selvivex.util.setAccessibilityNodeBookmarkStateAsSwitch
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The weak recycler reference is read only to get the layout manager for the span size of this
 * position.
 */
class RessortItemSmallWithLeadViewHolder(
    val binding: ItemRessortArticleSmallWithLeadBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
    private val windowSizeClassHelper: WindowSizeClassHelper?,
    private val recyclerView: WeakReference<RecyclerView>,
) : RecyclerView.ViewHolder(binding.root), RessortListItem {

    override fun isAdvert(): Boolean = false
    /**
     * Set by bind; a click handler reached before any bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: RessortArticleSectionItem

    /**
     * Copied from item.bookmarked on bind and then flipped by each bookmark tap; the accessibility
     * lambda reads it live, so it reports the toggled state.
     */
    private var currentBookmarkState: Boolean = false

    /**
     * Inflated once per holder on first tablet bind, only to copy its constraints; the inflated
     * view is never attached.
     */
    private val tabletLayout: ConstraintSet by lazy {
        ConstraintSet().also {
            it.clone(
                ItemRessortArticleSmallWithLeadTabletBinding.inflate(
                    LayoutInflater.from(binding.root.context)
                ).root
            )
        }
    }

    /**
     * Cloned from a fresh inflation of the holder's own layout, so applying it restores phone
     * constraints on a recycled holder that last got the tablet set.
     */
    private val normalLayout: ConstraintSet by lazy {
        ConstraintSet().also {
            it.clone(
                ItemRessortArticleSmallWithLeadBinding.inflate(
                    LayoutInflater.from(binding.root.context)
                ).root
            )
        }
    }

    fun bind(
        items: List<SectionItem>,
        i: Int,
        navigationElement: GeneralNavigationElement?,
    ) {
        item = items[i] as RessortArticleSectionItem
        val layoutManager = recyclerView.get()?.layoutManager
        // Falls back to 0 when the manager is not a grid or the recycler reference has been
        // cleared.
        val spanSize = if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup.getSpanSize(bindingAdapterPosition)
        } else {
            0
        }
        // Tablet constraints apply when the item spans several columns or the span is unknown (0);
        // for example span 2 gives the tablet layout, while span 1 on a tablet uses the phone
        // layout.
        if (windowSizeClassHelper?.isTablet() == true && (spanSize > 1 || spanSize == 0)) {
            tabletLayout.applyTo(binding.root)
            // Each branch sets all four padding sides, so a recycled holder does not keep the
            // other layout's bookmark padding.
            val convert = DpToPxConverter.convert(8, binding.root.resources)
            binding.ivBookmark.setPadding(0, convert, convert, convert)
        } else {
            normalLayout.applyTo(binding.root)
            val convert = DpToPxConverter.convert(11, binding.root.resources)
            binding.ivBookmark.setPadding(convert, convert, 0, 0)
        }
        currentBookmarkState = item.bookmarked
        // The listener captures the list and index from this bind, so the reported position is the
        // one at bind time.
        binding.root.setOnClickListener { bindOnClick(items, i, navigationElement) }
        binding.root.setAccessibilityNodeAsButton()
        binding.ivBookmark.setImageResource(
            if (currentBookmarkState) {
                R.drawable.ic_bookmarked_red
            } else {
                R.drawable.ic_bookmark
            }
        )
        binding.ivBookmark.contentDescription = binding.root.context.getString(R.string.bookmark)
        binding.ivBookmark.isSelected = currentBookmarkState
        binding.ivBookmark.setAccessibilityNodeBookmarkStateAsSwitch { currentBookmarkState }
        binding.ivPodcast.isVisible = item.item.contentType == ContentType.PODCAST
        // Blank author image strings count as missing.
        val authorImage = item.item.authors.firstOrNull()?.image?.takeIf { it.isNotBlank() }
        // Comments with a visible author show the author's picture as a circle instead of the article image
        val showAuthor = authorImage != null && item.comment && item.item.authors
            .firstOrNull()
            ?.showAuthor ?: false

        // Outside the author case, comments get no image at all because takeUnless drops the
        // square image; a comment whose author lacks showAuthor therefore hides ivImage.
        val image = if (showAuthor) {
            authorImage
        } else {
            item.item.image?.square?.href_full?.takeIf { it.isNotBlank() }
                .takeUnless { item.comment }
        }
        binding.ivBookmark.setOnClickListener {
            bindOnBookmarkClick(i)
        }
        val hasImage = image != null
        binding.ivImage.isVisible = hasImage
        if (hasImage) {
            Glide.with(itemView)
                .load(image)
                .placeholder(R.drawable.ic_placeholder)
                .into(binding.ivImage)
            // The author picture gets no content description; article images use the image's alt
            // text.
            binding.ivImage.contentDescription = if (showAuthor) null else item.item.image?.alt
        }
        // The shape is set even when the image is hidden, so the next bind with an image starts
        // from the right corners.
        binding.ivImage.shapeAppearanceModel = ShapeAppearanceModel.builder(
            binding.ivImage.context, 0,
            if (showAuthor) {
                R.style.CircleImage
            } else {
                R.style.RessortImageSmallCorners
            }
        ).build()

        binding.tvAdIndicator.isVisible = item.advertisement
        binding.tvAdIndicator.text = item.label
        binding.tvKicker.isVisible = false
        // Comments use the normal weight with slight letter spacing, other articles the bold
        // weight with none.
        val (typefaceTitle, letterSpacingTitle) = if (item.comment) {
            ResourcesCompat.getFont(binding.root.context, R.font.kleine_sans_web_normal) to 0.02f
        } else {
            ResourcesCompat.getFont(binding.root.context, R.font.kleine_sans_web_bold) to 0.0f
        }
        binding.tvTitle.apply {
            typeface = typefaceTitle
            setText(item.item.title)
            letterSpacing = letterSpacingTitle
            // Only the top padding is cleared; the other sides keep their current values.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }
        binding.tvLabel.text = item.item.fields?.label
        // Ads never show the label, even when one is set.
        binding.tvLabel.isVisible = item.advertisement.not() &&
            item.item.fields?.label.isNullOrBlank().not()
        val showTeaserCommentCount = item.item.fields?.showTeaserCommentCount ?: false
        val metaString = item.item.getMetaBlock(
            binding.root.resources,
            ContextCompat.getColor(binding.root.context, R.color.not_quite_black),
            false,
            showTeaserCommentCount
        )
        binding.tvAdditionalInfo.text = metaString
        binding.tvAdditionalInfo.isVisible = !metaString.isNullOrEmpty()
        // The teaser shows only for non-comment articles that have a non-empty lead.
        binding.tvTeaser.isVisible = (
            !item.item.lead.isNullOrEmpty() &&
                !item.comment
            )
        binding.tvTeaser.text = item.item.lead
    }

    private fun bindOnClick(items: List<SectionItem>, i: Int, navigationElement: GeneralNavigationElement?) {
        val articleItem = item.item
        val sectionTitle = nearestRessortSectionTitle(items, i)
        // Position among article items only, skipping non-article entries before this one
        val noneRessort = items.subList(0, i).count { it !is RessortArticleSectionItem }
        // tryEmit does not suspend and its result is ignored.
        sectionAction.tryEmit(
            RessortItemSmallWithLeadAction.OnClick(
                articleItem,
                sectionTitle,
                i - noneRessort,
                i,
                navigationElement
            )
        )
    }

    private fun bindOnBookmarkClick(i: Int) {
        // The icon shows the opposite of the current state, since the state is flipped only after
        // the emit.
        binding.ivBookmark.setImageResource(
            if (currentBookmarkState) {
                R.drawable.ic_bookmark
            } else {
                R.drawable.ic_bookmarked_red
            }
        )
        // The action carries the state before the toggle: a bookmarked item emits true, then shows
        // ic_bookmark and holds false.
        sectionAction.tryEmit(BookmarkAction.OnBookmarkClick(item.item, currentBookmarkState, i))
        currentBookmarkState = !currentBookmarkState
    }
}
