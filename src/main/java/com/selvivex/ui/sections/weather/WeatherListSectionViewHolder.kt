/*
 * Holder for a weather list section. init sets up the nested RecyclerView once, with a spacing
 * decoration built from the global padding and a WeatherListAdapter. Each onBind wraps every entry
 * of the section's items in a WeatherSectionItem tagged "full" and replaces the adapter's list.
 */
package com.selvivex.ui.sections.weather

import androidx.recyclerview.widget.RecyclerView
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.WeatherListSectionItem
import com.selvivex.data.model.local.section.WeatherSectionItem
import com.selvivex.databinding.SectionWeatherListBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.util.decoration.SpacesItemDecoration
import kotlinx.coroutines.flow.MutableSharedFlow

class WeatherListSectionViewHolder(
	val binding: SectionWeatherListBinding,
	sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {

	/**
	 * Each holder gets one adapter that is reused across binds, so rebinding a recycled section
	 * only swaps the data.
	 */
	private val adapter = WeatherListAdapter(sectionAction = sectionAction)

	init {
		binding.recyclerview.also { recyclerview ->
			recyclerview.setHasFixedSize(false)

			recyclerview.addItemDecoration(
				SpacesItemDecoration(
					0,
					0,
					KlzApp.res.getDimensionPixelSize(R.dimen.global_padding),
					KlzApp.res.getDimensionPixelSize(R.dimen.global_padding),
					true
				)
			)

			binding.recyclerview.adapter = adapter
		}
	}

	fun onBind(section: SectionItem) {
		// Sections of any other type are ignored, and the previously shown list stays in place.
		val weatherListSection = section as? WeatherListSectionItem ?: return
		val list = weatherListSection.items.map {
			WeatherSectionItem(it, "full")
		}
		adapter.setListAndNotify(list)
	}
}
