/*
 * Renders a ressort section title row: the title text and its color, a left slot that shows either
 * a plain color view or a remote icon, an optional right icon, and an icon view shown for
 * clickable sections. Items that are not a RessortSectionTitle are ignored. Both icons load
 * through Glide, and the failure listeners reset visibility so a broken URL does not leave an
 * empty slot. A click on the row emits an OnClick action carrying the section into the shared
 * flow.
 */
package com.selvivex.ui.sections.ressort.title

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvivex.R
import com.selvivex.data.model.local.section.RessortSectionTitle
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionRessortTitleBinding
import com.selvivex.ui.sections.manager.RessortTitleItemAction
import com.selvivex.ui.sections.manager.SectionItemAction
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

class RessortTitleViewHolder(
    private val binding: SectionRessortTitleBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(section: SectionItem) {
        // Returns before touching any view, so a mismatched item leaves the click listener and
        // content from the previous bind in place.
        if (section !is RessortSectionTitle) return
        binding.root.setOnClickListener {
            // tryEmit does not suspend, so the listener needs no coroutine; its Boolean result is
            // ignored.
            sectionAction.tryEmit(RessortTitleItemAction.OnClick(section))
        }

        // textColor must be a string that Color.parseColor accepts, such as "#1A1A1A", or this
        // call throws IllegalArgumentException. If there is no style or no textColor, the
        // not_quite_black resource is used instead.
        binding.customFontTextView.setTextColor(section.sectionTitleStyle?.textColor?.let(Color::parseColor)
            ?: binding.root.resources.getColor(R.color.not_quite_black))

        // colorView and icPreText are set as opposites: with an iconUrl the icon shows and the
        // color view hides, and without one the color view shows.
        binding.colorView.isVisible = section.sectionTitleStyle?.iconUrl == null

        binding.icPreText.isVisible = section.sectionTitleStyle?.iconUrl != null

        if (section.sectionTitleStyle?.iconUrl != null) {
            Glide.with(binding.root)
                .asDrawable()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed left icon falls back to the color view, which restores the
                        // state used when there is no iconUrl.
                        binding.colorView.isVisible = true
                        binding.icPreText.isVisible = false
                        return false // don't consume
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        return false // don't consume
                    }
                })
                .load(section.sectionTitleStyle?.iconUrl)
                .into(binding.icPreText)
        }

        // Unlike the left slot, the right icon has no fallback view.
        binding.icPostText.isVisible = section.sectionTitleStyle?.rightIconUrl != null

        if (section.sectionTitleStyle?.rightIconUrl != null) {
            Glide.with(binding.root)
                .asDrawable()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Logs the Glide exception before hiding the right icon, so a failed load
                        // leaves nothing in that slot.
                        Timber.tag("fdskjfnasrf").e(e)
                        binding.icPostText.isVisible = false
                        return false // don't consume
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        return false // don't consume
                    }
                })
                .load(section.sectionTitleStyle?.rightIconUrl)
                .into(binding.icPostText)
        }

        // The text is set after the color, and each bind sets both, so a recycled holder never
        // keeps an old title.
        binding.customFontTextView.text = section.title
        // Only the icon depends on clickable; the click listener above is attached to every
        // RessortSectionTitle either way.
        binding.icon.isVisible = section.clickable
    }
}
