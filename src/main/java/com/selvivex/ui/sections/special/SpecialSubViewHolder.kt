/*
 * Binds one sub-article card in the slider from a ContentItemDto. It sets the click handling,
 * premium and ad markers, the kicker, the title styling and a meta line. Cards are recycled, so
 * each bind sets every view's visibility and text again instead of relying on earlier state.
 */
package com.selvivex.ui.sections.special

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.selvivex.R
import com.selvivex.data.model.local.article.DetailTemplate
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.ContentType
import com.selvivex.databinding.ItemSpecialSubarticleBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SpecialSubItemAction
import com.selvivex.util.font.FontType

import kotlinx.coroutines.flow.MutableSharedFlow

class SpecialSubViewHolder(
    val binding: ItemSpecialSubarticleBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {
    private var item: ContentItemDto? = null
    fun bind(item: ContentItemDto) {
        this.item = item
        // The ad marker comes from content type ADVERTORIAL, and the comment styling from the
        // opinion detail template.
        val isAdvertisement =
            item.contentType == ContentType.ADVERTORIAL
        val isComment = item.detailTemplate == DetailTemplate.OpinionArticle

        // The lambda captures this bind's item parameter, so each rebind replaces the listener and
        // clicks always match the card. tryEmit never suspends, and its result is ignored.
        binding.root.setOnClickListener {
            sectionAction.tryEmit(
                SpecialSubItemAction.OnClick(item)
            )
        }

        // Shown only when fields is present and isPremium is true. Unlike the lead row, a null
        // fields hides the icon.
        binding.ivPremium.isVisible = item.fields?.isPremium == true

        binding.tvAdIndicator.isVisible = isAdvertisement
        // A missing label or missing fields clears the text.
        binding.tvAdIndicator.text = item.fields?.label

        val isKickerHidden = item.kicker.isNullOrEmpty()
        binding.tvKicker.run {
            isVisible = !isKickerHidden
            text = item.kicker
        }

        val (fontType: FontType, letterSpacing: Float) = if (isComment)
            FontType.ROBOTO_LIGHT to 0.02f
        else
            FontType.ROBOTO_BOLD to 0f

        // The title gets padding_small on top only when a kicker is shown above it, and 0
        // otherwise.
        val padding: Int = if (!isKickerHidden) binding.root.resources.getDimension(R.dimen.padding_small).toInt() else 0
        binding.tvTitle.run {
            setCustomFont(fontType)
            text = item.title
            this.letterSpacing = letterSpacing
            setPadding(paddingLeft, padding , paddingRight, paddingBottom)
        }

        // The positional arguments hide the date (false). The comment count appears only when
        // fields asks for it.
        val meta = item.getMetaBlock(
            binding.root.resources,
            ContextCompat.getColor(binding.root.context, R.color.not_quite_black),
            false, item.fields?.showTeaserCommentCount ?: false
        )
        binding.tvAdditionalInfo.text = meta
        binding.tvAdditionalInfo.isGone = meta.isNullOrEmpty()
    }
}
