/*
 * Fills an event row from the EventSectionItem at the bound position, setting its image, kicker
 * line, title, upper-cased date and place. Taps on the row become EventItemAction.OnClick on the
 * shared flow. The last bound item is kept in a field, so the click listener reports whichever
 * event the recycled row currently shows. The image's corner shape is applied once at
 * construction, not on each bind.
 */
package com.selvivex.ui.sections.event

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.shape.ShapeAppearanceModel
import com.selvivex.R
import com.selvivex.data.model.local.section.EventSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemEventBinding
import com.selvivex.ui.sections.manager.EventItemAction
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.ressort.item.RessortListItem
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.extensionfunctions.setColor
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableSharedFlow

class EventItemViewHolder(
    val binding: ItemEventBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
    private val windowSizeClassHelper: WindowSizeClassHelper?,
    private val recyclerView: WeakReference<RecyclerView>
) : RecyclerView.ViewHolder(binding.root), RessortListItem {
    private lateinit var item: EventSectionItem
    private val shape = ShapeAppearanceModel.builder(
        binding.root.context,
        0,
        R.style.RessortImageSmallCorners
    ).build()
    private val shapeAuthor = ShapeAppearanceModel.builder(
        binding.root.context,
        0,
        R.style.CircleImage
    ).build()
    private var currentShape = shape

    init {
        binding.ivImage.shapeAppearanceModel = currentShape
    }

    fun bind(
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        // The cast throws ClassCastException if the item at this position is not an
        // EventSectionItem.
        item = list[position] as EventSectionItem
        binding.root.setOnClickListener {
            sectionAction.tryEmit(EventItemAction.OnClick(item.event))
        }
        // let runs even when webUrl is null, and hasImage picks the branch. The image view stays
        // visible either way and shows the placeholder when there is no URL.
        item.event.image?.webUrl.let { imageUrl ->
            val hasImage = imageUrl != null
            binding.ivImage.visibility = View.VISIBLE
            if (hasImage) {
                Glide.with(binding.root.context)
                    .load(imageUrl)
                    .placeholder(R.drawable.white_placeholder)
                    .error(R.drawable.white_placeholder)
                    .into(binding.ivImage)
                binding.ivImage.contentDescription = item.event.image?.alt
            } else {
                // Clearing first cancels any Glide request a recycled holder still has pending, so
                // an older image cannot replace the placeholder later.
                Glide.with(binding.root.context).clear(binding.ivImage)
                binding.ivImage.setImageResource(R.drawable.white_placeholder)
            }
            // The kicker row is shown only when the event's own kicker is non-empty. An isKLZEvent
            // event with no kicker gets its prefix built, but the row stays gone.
            val hasKicker = item.event.kicker?.isNotEmpty() == true
            val kicker = SpannableStringBuilder()
            // Flagged events get the "EVENT • " prefix, with grey_500 passed to setColor for the
            // bullet, and the ic_klz_short drawable at the start of the row. Other events get a
            // null start drawable, which also clears one left by a recycled row.
            if (item.event.fields?.isKLZEvent == true) {
                kicker.append("EVENT • ")
                kicker.setColor(
                    "•",
                    binding.root.resources.getColor(R.color.grey_500)
                )
            }
            kicker.append(item.event.kicker ?: "")
            binding.tvKicker.apply {
                visibility = if (hasKicker) View.VISIBLE else View.GONE
                text = kicker
                setCompoundDrawablesWithIntrinsicBounds(
                    if (item.event.fields?.isKLZEvent == true) {
                        ResourcesCompat.getDrawable(
                            binding.root.resources,
                            R.drawable.ic_klz_short, null
                        )
                    } else null,
                    null,
                    null,
                    null
                )
            }
            binding.tvTitle.text = item.event.title
            binding.tvDate.text = item.event.getEventDate(binding.root.resources)?.uppercase()

            binding.tvAdditionalInfo.text = item.event.eventPlace
            // INVISIBLE rather than GONE keeps the place line's space in the layout when there is
            // no place.
            binding.tvAdditionalInfo.visibility = if (item.event.eventPlace.isNullOrEmpty()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Event rows are never reported as adverts.
     */
    override fun isAdvert() = false
}
