/*
 * Shows a titled horizontal carousel. Each holder owns a nested SectionAdapter on a horizontal
 * LinearLayoutManager and reuses RessortTitleViewHolder on the embedded title binding as its
 * header. The adapter, layout manager and decoration are set up once in init. Bind only swaps in
 * new sections, the tracking title and the navigation element, so a recycled holder keeps its
 * adapter. The slider's layout string selects the background color and how items are mapped.
 */
package com.selvivex.ui.sections.slider

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.R
import com.selvivex.data.model.local.section.EventSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.SliderSectionItem
import com.selvivex.databinding.SectionSliderItemBinding
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.SubItemDecoration
import com.selvivex.ui.sections.manager.SectionAdapterManager
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.ressort.title.RessortTitleViewHolder
import com.selvivex.ui.sections.toArticleSectionItem
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.WindowSizeClassHelper
import kotlinx.coroutines.flow.MutableSharedFlow

class SliderItemViewHolder(
    val binding: SectionSliderItemBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
    private val tracker: Tracker,
    private val windowSizeClassHelper: WindowSizeClassHelper?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The adapter gets its own SectionAdapterManager built from the same tracker, helper and flow,
     * so actions from nested items reach the outer collector.
     */
    val sectionAdapter = SectionAdapter(
        manager = SectionAdapterManager(tracker, windowSizeClassHelper, sectionAction),
        tracker = tracker,
        navigationElement = GeneralNavigationElement.SLIDER
    )

    val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
    var titleViewHolder = RessortTitleViewHolder(binding.holderTitle, sectionAction)

    init {
        binding.rvSlider.apply {
            // The this@ qualifier is required because inside apply, layoutManager resolves to the
            // RecyclerView's own property.
            layoutManager = this@SliderItemViewHolder.layoutManager
            adapter = sectionAdapter
            // The decoration is added only in init; adding it in bind would stack one more
            // decoration on every rebind.
            addItemDecoration(
                SubItemDecoration(resources.getDimensionPixelSize(R.dimen.global_padding))
            )
        }
    }

    fun bind(
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        // A non-slider item at this position is ignored.
        val sliderItem = list[position] as? SliderSectionItem ?: return
        titleViewHolder.onBind(sliderItem.title)

        // Tracking state is refreshed on every bind, so a recycled holder reports the current
        // slider's title and not the previous one.
        sectionAdapter.setTrackingSliderTitle(sliderItem.title.title)
        sectionAdapter.setTrackingSliderNavigationElement(navigationElement)

        when (sliderItem.layout) {
            "events" -> {
                binding.root.setBackgroundColor(Color.WHITE)
                // Each event item is wrapped as an EventSectionItem with placement "full" and
                // shown on a white background.
                sectionAdapter.setSections(sliderItem.items.map { contentItemDto -> EventSectionItem(contentItemDto, placement = "full") })
            }
            "default", "foto" -> {
                // "default" and "foto" use the blue_100 background and map every item through
                // toArticleSectionItem(32, true).
                binding.root.setBackgroundColor(binding.root.resources.getColor(R.color.blue_100, null))
                sectionAdapter.setSections(sliderItem.items.map { it.toArticleSectionItem(32, true) })
            }
            else -> {
                // Any other layout string, such as "grid", uses the same background and mapping as
                // "default".
                binding.root.setBackgroundColor(binding.root.resources.getColor(R.color.blue_100, null))
                sliderItem.items.map {
                    it.toArticleSectionItem(32, true)
                }.let {
                    sectionAdapter.setSections(it)
                }
            }
        }
    }
}
