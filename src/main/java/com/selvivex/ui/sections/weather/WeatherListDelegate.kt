/*
 * Delegate for section type 18. It creates a holder that contains a nested weather list and passes
 * each bound item to that holder. The shared sectionAction flow is passed down, so add clicks from
 * nested rows reach the same collectors as other section actions.
 */
package com.selvivex.ui.sections.weather

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionWeatherListBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import kotlinx.coroutines.flow.MutableSharedFlow

class WeatherListDelegate(
	val sectionAction: MutableSharedFlow<SectionItemAction>,
) : SectionItemViewHolderDelegate<WeatherListSectionViewHolder> {

	override val itemType: Int = 18

	override fun createViewHolder(parent: ViewGroup): WeatherListSectionViewHolder {
		// Inflated without a parent, so no layout params from a parent are applied here.
		val binding = SectionWeatherListBinding.inflate(LayoutInflater.from(parent.context))
		return WeatherListSectionViewHolder(binding, sectionAction = sectionAction)
	}

	override fun bindViewHolder(
		viewHolder: WeatherListSectionViewHolder,
		list: List<SectionItem>,
		position: Int,
		ressort: String?,
		navigationElement: GeneralNavigationElement?
	) {
		// ressort and navigationElement are not used by this section.
		viewHolder.onBind(list[position])
	}
}
