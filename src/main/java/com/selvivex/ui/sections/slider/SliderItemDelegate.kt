/*
 * Creates slider rows by inflating the slider layout and giving each holder the shared action
 * flow, the tracker and the optional window size helper. The holder passes these on to the nested
 * adapter it builds for its carousel. Binding passes on the whole list, position, ressort and
 * navigation element, because the holder picks out the item itself and uses the navigation element
 * for tracking.
 */
package com.selvivex.ui.sections.slider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionSliderItemBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.WindowSizeClassHelper
import kotlinx.coroutines.flow.MutableSharedFlow

class SliderItemDelegate(
    private val sectionAction: MutableSharedFlow<SectionItemAction>,
    private val tracker: Tracker,
    private val windowSizeClassHelper: WindowSizeClassHelper?
) : SectionItemViewHolderDelegate<SliderItemViewHolder> {
    override val itemType = 35

    override fun createViewHolder(parent: ViewGroup): SliderItemViewHolder =
            SectionSliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { SliderItemViewHolder(it, sectionAction, tracker, windowSizeClassHelper) }

    override fun bindViewHolder(
        viewHolder: SliderItemViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        // The holder casts the item itself and returns if it is not a SliderSectionItem.
        viewHolder.bind(list, position, ressort, navigationElement)
    }
}
