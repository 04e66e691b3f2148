/*
 * Renders one special section row: a lead article with an optional image, kicker, title, teaser
 * and meta line, above a horizontal slider of sub-articles. The constructor connects the nested
 * RecyclerView once to a SpecialSectionSubAdapter that shares the same action flow, so taps on the
 * row and on slider cards go into one stream. Holders are recycled, so each bind call reads the
 * item again and recomputes tablet mode. It also resets each view's visibility, text and spacing,
 * and it ends by submitting the sub-article list to the slider.
 */
package com.selvivex.ui.sections.special

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selvivex.R
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.SpecialSectionItem
import com.selvivex.databinding.ItemSpecialArticleBinding
import com.selvivex.ui.sections.SubItemDecoration
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SpecialItemAction
import com.selvivex.util.DpToPxConverter
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.font.FontType

import kotlinx.coroutines.flow.MutableSharedFlow

class SpecialItemViewHolder(
    private val binding: ItemSpecialArticleBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
    private val windowSizeClassHelper: WindowSizeClassHelper?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created once per holder, so the slider adapter is reused across rebinds of different rows.
     */
    private val adapter = SpecialSectionSubAdapter(sectionAction)
    private val layoutManager = LinearLayoutManager(
        binding.root.context,
        LinearLayoutManager.HORIZONTAL, false
    )

    init {
        binding.rvSlider.apply {
            adapter = this@SpecialItemViewHolder.adapter
            layoutManager = this@SpecialItemViewHolder.layoutManager
            // Added once in init. Adding it in bind would stack another decoration on every
            // rebind.
            addItemDecoration(
                SubItemDecoration(
                    resources.getDimensionPixelSize(
                        R.dimen.global_padding
                    )
                )
            )
        }
    }

    // whichMargin: 3 = top, 4 = bottom, 6 = start, 7 = end
    private fun applyMargin(@DimenRes whichDimen: Int, view: View, whichMargin: Int) {
        // getDimension returns pixels as a float, and toInt truncates them. A whichMargin other
        // than 3, 4, 6 or 7 changes nothing, but the params are still reassigned.
        val margin: Int =
            binding.root.resources.getDimension(whichDimen).toInt()
        // Throws ClassCastException if the view's parent does not supply margin layout params.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        when (whichMargin) {
            3 -> layoutParams.topMargin = margin
            4 -> layoutParams.bottomMargin = margin
            6 -> layoutParams.marginStart = margin
            7 -> layoutParams.marginEnd = margin
        }

        // Reassigning layoutParams requests a new layout pass, so the changed margin takes effect.
        view.layoutParams = layoutParams
    }

    /**
     * Refreshed at the start of every bind. It is false when no helper was given.
     */
    private var isTablet: Boolean = false

    lateinit var item: SpecialSectionItem
    fun bind(list: List<SectionItem>, position: Int, ressort: String?) {
        // Throws ClassCastException if the entry at position is another SectionItem type.
        item = list[position] as SpecialSectionItem
        isTablet = windowSizeClassHelper?.isTablet() ?: false
        // The lambda reads the item property when clicked, so it emits the currently bound
        // article. tryEmit never suspends, and its result is ignored.
        binding.root.setOnClickListener {
            sectionAction.tryEmit(SpecialItemAction.OnClick(item.item))
        }

        // Phones use the cinemascope crop and tablets the landscape crop. A missing crop or an
        // empty href hides the image.
        val imageUrl = if (!isTablet) item.item.image?.cinemascope?.href_full
        else item.item.image?.landscape?.href_full

        val imageVisible = imageUrl?.isNotEmpty() == true

        if(imageVisible){
            // Only phones get a height derived from width at 21:9. On tablets the existing ratio
            // is left as it is.
            if (!isTablet) {
                val contentLayoutData = binding.ivImage.layoutParams as ConstraintLayout.LayoutParams

                binding.ivImage.layoutParams =
                    contentLayoutData.apply {
                        dimensionRatio = "H,21:9"
                    }
            }
            binding
                .ivImage
                .run {
                    Glide.with(itemView)
                        .load(imageUrl)
                        .placeholder(R.drawable.ic_placeholder).into(this)
                    contentDescription = item.item.image?.alt
                }
        }

        // The gallery and video indicators show only when the image itself is shown.
        binding.ivImage.visibility = if(imageVisible) VISIBLE else GONE
        binding.ivGalleryIndicator.isVisible =
            imageVisible && item.gallery
        binding.ivVideoIndicator.isVisible = imageVisible && item.video
        binding.tvAdIndicator.visibility =
            if (item.advertisement) VISIBLE else GONE
        binding.tvAdIndicator.text = item.label

        // With an image, the kicker is limited to 1 line and gets margin_extra_large at its end.
        // Without one, it has no line limit (Int.MAX_VALUE) and a zero end margin.
        fun getViewSettingPair(hasImage: Boolean): Pair<Int, Int> {
            return if (hasImage) {
                1 to R.dimen.margin_extra_large
            } else {
                Int.MAX_VALUE to
                    R.dimen.zero
            }
        }

        val (maxLines, margin) = getViewSettingPair(imageVisible)

        // Advertisements get a grey_100 kicker background, and everything else gets white.
        val backgroundColor = if (item.advertisement) R.color.grey_100 else R.color.white
        // The kicker's top padding is padding_9 when an image is shown and 0 otherwise.
        val padding: Int =
            if (imageVisible) {
                binding.root.resources.getDimension(R.dimen.padding_9)
                    .toInt()
            } else 0
        val isKickerHidden = item.item.kicker.isNullOrEmpty()
        binding.tvKicker.run {
            isVisible = !isKickerHidden
            text = item.item.kicker
            this.maxLines = maxLines
            setBackgroundColor(ContextCompat.getColor(binding.root.context, backgroundColor))
            setPadding(paddingLeft, padding, paddingRight, paddingBottom)
            applyMargin(margin, binding.tvKicker, 7)
        }

        // Comment articles use a light font with 0.02 letter spacing and 4 dp of extra line
        // spacing. All others use bold with no letter spacing and 2 dp.
        val (fontType: FontType, letterSpacing: Float, lineSpacing: Int) = when {
            item.comment -> Triple(FontType.ROBOTO_LIGHT, 0.02f, 4)
            else -> Triple(FontType.ROBOTO_BOLD, 0f, 2)
        }

        // The title's top padding drops to 0 only when neither an image nor a kicker is shown.
        val titlePadding = if (!imageVisible && isKickerHidden) 0
        else binding.root.resources.getDimension(R.dimen.padding_small).toInt()

        binding.tvTitle.run {
            setCustomFont(fontType)
            text = item.item.title
            this.letterSpacing = letterSpacing
            setLineSpacing(DpToPxConverter.convert(lineSpacing).toFloat(), 1f)
            setPadding(paddingLeft, titlePadding, paddingRight, paddingBottom)
        }

        binding.tvTeaser.apply {
            isGone = item.item.lead.isNullOrEmpty()
            text = item.item.lead
        }

        // The date is always included. The comment count appears only when fields asks for it, and
        // it is omitted when fields is null.
        val metaBlock = item.item.getMetaBlock(
            binding.root.resources,
            authorColor = ContextCompat.getColor(binding.root.context, R.color.not_quite_black),
            showDate = true,
            showCommentCount = item.item.fields?.showTeaserCommentCount ?: false
        )
        binding.tvAdditionalInfo.text = metaBlock
        binding.tvAdditionalInfo.isGone = metaBlock.isNullOrEmpty()

        // The premium icon stays visible when fields is null.
        binding.premiumIconLayout.isVisible = item.item.fields?.isPremium ?: true

        // With a meta line or an ad item, the barrier follows the end edges of its referenced
        // views. Otherwise it follows their start edges.
        binding.barrier.type = if (!metaBlock.isNullOrEmpty() || item.advertisement
        ) Barrier.END else Barrier.START

        // ListAdapter ignores the same list instance passed again. A new list is diffed with the
        // shared diff callback.
        adapter.submitList(item.items)
    }
}
