/*
 * Fills one article teaser card in a ressort section list from the entry at a given position. bind
 * casts that entry to RessortArticleSectionItem and sets the bookmark icon. For carousel items it
 * narrows the card to a share of the screen width, and it sends card and bookmark taps as actions
 * into the shared flow. It then picks an image crop and aspect ratio from the tablet state and
 * grid span size, loads the image with Glide, and fills the indicators and texts. isAdvert reads
 * the item stored by bind, so bind must run first.
 */
package com.selvivex.ui.sections.ressort.item

import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvivex.R
import com.selvivex.data.model.local.section.RessortArticleSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionItemFullimageBinding
import com.selvivex.ui.sections.manager.BookmarkAction
import com.selvivex.ui.sections.manager.RessortItemAction
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.setAccessibilityNodeAsButton
import com.selvivex.util.setAccessibilityNodeBookmarkStateAsSwitch
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

class SectionItemFullImageViewHolder(
    val binding: SectionItemFullimageBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
    private val windowSizeClassHelper: WindowSizeClassHelper?,
    private val recyclerView: WeakReference<RecyclerView>,
) : RecyclerView.ViewHolder(binding.root), RessortListItem {

    /**
     * Being lateinit, reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: RessortArticleSectionItem

    /**
     * Starts from item.bookmarked on each bind and is flipped locally on every bookmark tap, so
     * icon and accessibility state follow taps without a rebind.
     */
    private var currentBookmarkState = false
    private var isTablet = false

    @SuppressLint("SetTextI18n")
    fun bind(
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?,
    ) {
        // Throws ClassCastException if the entry at position is a different SectionItem type.
        item = list[position] as RessortArticleSectionItem
        Timber.tag("asdfasfas").d("placement: ${item.placement}")

        currentBookmarkState = item.bookmarked
        isTablet = windowSizeClassHelper?.isTablet() ?: false

        with(binding.ivBookmark) {
            setImageResource(if (currentBookmarkState) R.drawable.ic_bookmarked_red else R.drawable.ic_bookmark)
            contentDescription = binding.root.context.getString(R.string.bookmark)
            isSelected = currentBookmarkState
            // The lambda reads the field when queried, so the reported switch state follows later
            // taps.
            setAccessibilityNodeBookmarkStateAsSwitch { currentBookmarkState }
        }

        // Only carousel items get an explicit width; other cards keep their layout width.
        if (item.horizontalCap) {
            val margin = binding.root.context.resources.getDimensionPixelSize(R.dimen.global_padding) * 2

            val padding = when {
                windowSizeClassHelper?.isTabletPortrait() == true -> {
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.my_site_content_horizontal_padding_tablet_portrait) * 2
                }

                windowSizeClassHelper?.isTabletLandscape() == true -> {
                    val metrics = DisplayMetrics()
                    windowSizeClassHelper.activity.windowManager.defaultDisplay.getMetrics(metrics)

                    // 15% of the window height as horizontal padding on each side
                    val padding = metrics.heightPixels * 0.15
                    // For example, a window height of 1200 px gives 180 px per side, so 360 px in
                    // total.
                    padding.roundToInt() * 2
                }

                else -> binding.root.context.resources.getDimensionPixelSize(R.dimen.global_padding) * 2
            }

            val containerWidthModifier = when {
                windowSizeClassHelper?.isTabletLandscape() == true -> 0.3
                windowSizeClassHelper?.isTabletPortrait() == true -> 0.35
                else -> 0.9
            }

            // Uses the whole screen width from system metrics. For example, on a phone 1080 px
            // wide with 16 px global padding, margin and padding are 32 px each, and (1080 - 64) *
            // 0.9 = 914.4, truncated to 914 px.
            val newWidth = ((Resources.getSystem().displayMetrics.widthPixels - margin - padding) * containerWidthModifier).toInt()

            binding.container.updateLayoutParams { width = newWidth }
        }

        binding.root.setOnClickListener {
            sectionAction.tryEmit(
                RessortItemAction.OnClick(
                    list,
                    position,
                    ressort,
                    navigationElement
                )
            )
        }
        binding.root.setAccessibilityNodeAsButton()
        binding.ivBookmark.setOnClickListener {
            // The icon is swapped first to show the new state, while the action below still
            // carries the state from before the tap, and only then is the field flipped.
            binding.ivBookmark.setImageResource(if (currentBookmarkState) R.drawable.ic_bookmark else R.drawable.ic_bookmarked_red)
            // tryEmit does not suspend, so the click handler returns at once.
            sectionAction.tryEmit(
                BookmarkAction.OnBookmarkClick(
                    item.item,
                    currentBookmarkState,
                    position
                )
            )
            currentBookmarkState = !currentBookmarkState
        }

        // Tablet cards outside the carousel use the cinemascope crop, and all others use the
        // portrait crop.
        val finalImageUrl = if (isTablet && !item.horizontalCap) {
            item.item.image?.cinemascope?.href_full
        } else {
            item.item.image?.portrait?.href_full
        }

        // If the RecyclerView has been collected or has no GridLayoutManager, spanSize is 0, which
        // leads to the 9:13 ratio below.
        val layoutManager = recyclerView.get()?.layoutManager
        val spanSize =
            if (layoutManager is GridLayoutManager) {
                // Uses the adapter position of this holder rather than the position argument.
                layoutManager.spanSizeLookup.getSpanSize(bindingAdapterPosition)
            } else 0

        @SuppressLint("SetTextI18n")
        fun loadImage(finalImageUrl: String?): Boolean {
            if (finalImageUrl.isNullOrEmpty()) {
                return false
            }
            // The "H," prefix makes the height follow the width, so a wide grid cell gets 21:9, a
            // single-span cell gets a square, and all other cases get a tall 9:13 shape.
            if (isTablet && !item.horizontalCap && spanSize > 1) {
                binding.ivImage.updateLayoutParams<ConstraintLayout.LayoutParams> { dimensionRatio = "H,21:9" }
            } else if (isTablet && !item.horizontalCap && spanSize == 1) {
                binding.ivImage.updateLayoutParams<ConstraintLayout.LayoutParams> { dimensionRatio = "H,1:1" }
            } else {
                binding.ivImage.updateLayoutParams<ConstraintLayout.LayoutParams> { dimensionRatio = "H,9:13" }
            }


            Glide.with(itemView)
                .load(finalImageUrl)
                .placeholder(R.drawable.ic_placeholder)
                .into(binding.ivImage)

            binding.ivImage.contentDescription = item.item.image?.alt
            return true
        }

        // With a null or empty URL, Glide is never called and the ratio is left unchanged.
        val imageLoaded = loadImage(finalImageUrl = finalImageUrl)

        binding.ivImage.visibility = if (imageLoaded) VISIBLE else GONE
        // The gallery and video indicators sit on the image, so they are hidden whenever the image
        // is hidden.
        binding.ivGalleryIndicator.visibility = if (item.gallery && imageLoaded) VISIBLE else GONE
        binding.ivVideoIndicator.visibility = if (item.video && imageLoaded) VISIBLE else GONE
        // The ad indicator does not depend on the image.
        binding.tvAdIndicator.visibility = if (item.advertisement) VISIBLE else GONE
        binding.tvAdIndicator.text = item.label

        binding.tvKicker.visibility = if (item.item.kicker.isNullOrEmpty()) GONE else VISIBLE
        binding.tvKicker.text = item.item.kicker

        binding.tvTitle.text = item.item.title

        val showTeaserCommentCount = item.item.fields?.showTeaserCommentCount ?: false
        // The meta line omits the date, draws the author in white, and adds the comment count only
        // when the article fields ask for it.
        val infoBlock = item.item.getMetaBlock(
            resources = binding.root.resources,
            authorColor = ContextCompat.getColor(binding.root.context, R.color.white),
            showDate = false,
            showCommentCount = showTeaserCommentCount
        )
        binding.tvAdditionalInfo.text = infoBlock
        binding.tvAdditionalInfo.visibility = if (infoBlock.isNullOrEmpty()) GONE else VISIBLE

        binding.tvLabel.text = item.item.fields?.label

        // Adverts never show the label, even when one is set.
        binding.tvLabel.visibility = if (item.advertisement || item.item.fields?.label.isNullOrBlank()) GONE else VISIBLE

        val isPremium = item.item.fields?.isPremium ?: false

        // Set on every bind, so a recycled view loses the premium icon when the new item is not
        // premium.
        binding.tvKicker.setCompoundDrawablesWithIntrinsicBounds(
            if (isPremium) ResourcesCompat.getDrawable(binding.root.resources, R.drawable.ic_kicker_plus, null) else null,
            null,
            null,
            null
        )

        if(isPremium) {
            // Prefixes the spoken kicker with the premium string, so screen readers announce what
            // the icon shows.
            binding.tvKicker.contentDescription = "${binding.root.resources.getString(R.string.premium)}. ${item.item.kicker}"
        }
    }

    /**
     * Depends on bind having stored the item first.
     */
    override fun isAdvert(): Boolean {
        return item.advertisement
    }
}
