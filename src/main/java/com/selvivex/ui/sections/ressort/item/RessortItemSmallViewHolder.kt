/*
 * Binds one small article teaser in a ressort list. It picks tablet or phone constraints from the
 * grid span, sets the bookmark icon and its toggle, and chooses an image with a matching corner
 * shape. It then fills the kicker, title, label, meta line and premium badge. Taps on the row and
 * on the bookmark are not handled here; they are emitted as actions into the shared sectionAction
 * flow. The bookmark state starts from the item on every bind and then flips locally on each
 * bookmark click.
 */
package com.selvivex.ui.sections.ressort.item

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.shape.ShapeAppearanceModel
import com.selvivex.R
import com.selvivex.data.model.local.section.RessortArticleSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.remote.patron.ContentType
import com.selvivex.databinding.ItemRessortArticleSmallBinding
import com.selvivex.databinding.ItemRessortArticleSmallTabletBinding
import com.selvivex.ui.sections.manager.BookmarkAction
import com.selvivex.ui.sections.manager.RessortItemSmallAction
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.DpToPxConverter
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.nearestRessortSectionTitle
import com.selvivex.util.setAccessibilityNodeAsButton
import com.selvivex.util.setAccessibilityNodeBookmarkStateAsSwitch
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableSharedFlow

class RessortItemSmallViewHolder(
    val binding: ItemRessortArticleSmallBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
    private val windowSizeClassHelper: WindowSizeClassHelper?,
    private val recyclerView: WeakReference<RecyclerView>
) : RecyclerView.ViewHolder(binding.root), RessortListItem {
    /**
     * Set only in bind, so calling isAdvert before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: RessortArticleSectionItem

    /**
     * Inflates the tablet layout once per holder only to copy its constraints, which bind then
     * applies onto this holder's own root.
     */
    private val tabletLayout by lazy {
        ConstraintSet().apply {
            val layout = ItemRessortArticleSmallTabletBinding.inflate(
                LayoutInflater.from(
                    binding.root.context
                )
            ).root
            clone(layout)
        }
    }

    /**
     * Copy of the phone constraints, needed so that a recycled holder that was switched to tablet
     * constraints can be switched back.
     */
    private val normalLayout by lazy {
        ConstraintSet().apply {
            val layout = ItemRessortArticleSmallBinding.inflate(
                LayoutInflater.from(
                    binding.root.context
                )
            ).root
            clone(layout)
        }
    }

    private val shape: ShapeAppearanceModel =
        ShapeAppearanceModel.builder(binding.root.context, 0, R.style.RessortImageSmallCorners)
            .build()

    private val shapeAuthor: ShapeAppearanceModel =
        ShapeAppearanceModel.builder(binding.root.context, 0, R.style.CircleImage).build()

    /**
     * Remembers the last shape applied, so shapeAppearanceModel is only reassigned when the shape
     * actually changes.
     */
    private var currentShape = shape

    /**
     * Local bookmark state, read by the accessibility switch lambda and the click handler, and
     * flipped after each click.
     */
    private var currentBookmarkState = false

    init {
        binding.ivImage.shapeAppearanceModel = shape
    }

    fun bind(
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        item = list[position] as RessortArticleSectionItem
        currentBookmarkState = item.bookmarked

        // If the RecyclerView is gone or does not use a GridLayoutManager, spanSize becomes 0 and
        // the phone layout is used.
        val layoutManager = recyclerView.get()?.layoutManager as? GridLayoutManager
        val spanSize = layoutManager?.spanSizeLookup?.getSpanSize(bindingAdapterPosition) ?: 0
        // For example, a tablet with a span size of 2 uses the merged tablet cell, while a span
        // size of 1 uses the normal cell on any device.
        val useMergedCell = windowSizeClassHelper?.isTablet() == true && spanSize > 1

        if (useMergedCell) {
            tabletLayout.applyTo(binding.root)
            val paddingPx = DpToPxConverter.convert(8, binding.root.resources)
            binding.ivBookmark.setPadding(0, paddingPx, paddingPx, paddingPx)
        } else {
            normalLayout.applyTo(binding.root)
            val paddingPx = DpToPxConverter.convert(11, binding.root.resources)
            binding.ivBookmark.setPadding(paddingPx, paddingPx, 0, 0)
        }

        binding.ivBookmark.setImageResource(
            if (currentBookmarkState) {
                R.drawable.ic_bookmarked_red
            } else {
                R.drawable.ic_bookmark
            }
        )

        binding.ivBookmark.contentDescription = binding.root.context.getString(R.string.bookmark)
        binding.ivBookmark.isSelected = currentBookmarkState
        // Passes a lambda so that the current state is read when accessibility queries it, not the
        // state at bind time.
        binding.ivBookmark.setAccessibilityNodeBookmarkStateAsSwitch { currentBookmarkState }
        binding.root.setOnClickListener {
            val nearestTitle = nearestRessortSectionTitle(list, position)
            // Subtracting the earlier non-article entries gives the index among articles only: for
            // [header, article, article] at position 2, one entry is removed, so the index is 1.
            val precedingNonItems = list.subList(0, position).filter { it !is RessortArticleSectionItem }
            sectionAction.tryEmit(
                RessortItemSmallAction.OnClick(
                    item.item,
                    nearestTitle,
                    position - precedingNonItems.size,
                    position,
                    ressort,
                    navigationElement
                )
            )
        }
        binding.root.setAccessibilityNodeAsButton()

        // The icon is flipped first and the action carries the state from before the click; only
        // after that is currentBookmarkState inverted.
        binding.ivBookmark.setOnClickListener {
            binding.ivBookmark.setImageResource(
                if (currentBookmarkState) {
                    R.drawable.ic_bookmark
                } else {
                    R.drawable.ic_bookmarked_red
                }
            )
            sectionAction.tryEmit(BookmarkAction.OnBookmarkClick(item.item, currentBookmarkState, position))
            currentBookmarkState = !currentBookmarkState
        }

        binding.ivPodcast.visibility =
            if (item.item.contentType == ContentType.PODCAST) View.VISIBLE else View.GONE

        val imageUrl = when {
            // The first author's portrait is used only when the item is a comment, that author
            // shows, and the portrait is non-blank; this outranks the teaser image.
            item.item.authors.firstOrNull()?.image.isNullOrBlank().not() && item.comment && item.item.authors.firstOrNull()?.showAuthor ?: false -> {
                item.item.authors.first().image
            }
            // A blank square image means no image; a comment without a usable portrait also gets
            // none, even when a square image exists.
            item.item.image?.square?.href_full.isNullOrBlank() -> {
                null
            }
            else -> {
                if (item.comment) {
                    null
                } else {
                    item.item.image?.square?.href_full
                }
            }
        }

        // The image view is hidden whenever no URL was chosen, so the row collapses.
        binding.ivImage.visibility = if (imageUrl != null) View.VISIBLE else View.GONE

        imageUrl?.let {
            Glide.with(binding.root.context)
                    .load(it)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(binding.ivImage)

            // An author portrait on a comment gets no content description; a teaser image uses its
            // alt text.
            binding.ivImage.contentDescription = if (item.comment) null else item.item.image?.alt
        }

        // Same condition as the portrait branch above, so the circle shape appears exactly when
        // the author portrait is loaded.
        val useShape = if (item.item.authors.firstOrNull()?.image.isNullOrBlank().not() && item.item.authors.firstOrNull()?.showAuthor ?: false && item.comment) shapeAuthor else shape
        if (useShape != currentShape) {
            binding.ivImage.shapeAppearanceModel = useShape
            currentShape = useShape
        }

        binding.tvAdIndicator.visibility = if (item.advertisement) View.VISIBLE else View.GONE
        binding.tvAdIndicator.text = item.label

        // A missing fields block counts as premium, which shows the badge and adds the title
        // padding.
        val isPremium = item.item.fields?.isPremium ?: true
        val hasKicker = !item.item.kicker.isNullOrEmpty()
        binding.tvKicker.visibility = if (hasKicker) View.VISIBLE else View.GONE
        binding.tvKicker.text = item.item.kicker

        val titleTypeface = if (item.comment) R.font.kleine_titel_web_light else R.font.kleine_titel_web_bold
        val titleLetterSpacing = if (item.comment) 0.02f else 0.0f

        // The title gets top padding only when a kicker or the premium badge sits above it.
        val titlePaddingTop = if (hasKicker || isPremium) {
            binding.root.resources.getDimension(R.dimen.padding_small).toInt()
        } else {
            0
        }
        with(binding.tvTitle) {
            typeface = ResourcesCompat.getFont(context, titleTypeface)
            text = item.item.title
            letterSpacing = titleLetterSpacing
            setPadding(
                paddingLeft,
                titlePaddingTop,
                paddingRight,
                paddingBottom
            )
        }

        binding.tvLabel.text = item.item.fields?.label
        // The label is hidden for advertisements and for blank labels.
        binding.tvLabel.visibility = if (item.advertisement || item.item.fields?.label.isNullOrBlank()) View.GONE else View.VISIBLE

        // The comment count is included only when the fields allow it; a missing fields block
        // counts as false.
        item.item.getMetaBlock(binding.root.resources, ContextCompat.getColor(binding.root.context, R.color.not_quite_black), false, item.item.fields?.showTeaserCommentCount ?: false)
            .apply {
                binding.tvAdditionalInfo.text = this
                // An empty or null meta block hides the line.
                binding.tvAdditionalInfo.visibility = if (this.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        binding.icPremium.visibility = if (isPremium) View.VISIBLE else View.GONE
    }

    /**
     * Reflects the item from the most recent bind.
     */
    override fun isAdvert(): Boolean =
        item.advertisement
}
