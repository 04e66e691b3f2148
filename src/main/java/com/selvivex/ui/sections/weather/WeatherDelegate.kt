/*
 * Plugs weather cards into the section list. For the WEATHER item type it inflates section_weather
 * into a WeatherItemViewHolder, and on bind it passes the item at the given position to that
 * holder's view model for display.
 */
package com.selvivex.ui.sections.weather

import android.view.ViewGroup

import com.selvivex.R
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.createViewHolder

class WeatherDelegate : SectionItemViewHolderDelegate<WeatherItemViewHolder> {

    override val itemType: Int = SectionItem.WEATHER

    override fun bindViewHolder(viewHolder: WeatherItemViewHolder, sectionItems: List<SectionItem>, position: Int, ressort: String?, navigationElement: GeneralNavigationElement?) {
        viewHolder.viewModel.update(sectionItems[position])
    }

    override fun createViewHolder(parent: ViewGroup): WeatherItemViewHolder = parent.createViewHolder(R.layout.section_weather, ::WeatherItemViewHolder)

}
