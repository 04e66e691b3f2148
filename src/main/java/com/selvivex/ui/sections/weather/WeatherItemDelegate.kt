/*
 * Delegate for section type 10 that inflates a weather card and binds the item at the given
 * position. It creates the holder in single mode, so the card spans the full width with no
 * elevation and no rounded corners.
 */
package com.selvivex.ui.sections.weather

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionWeatherBinding
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement

class WeatherItemDelegate : SectionItemViewHolderDelegate<WeatherItemViewHolder> {
	override val itemType: Int = 10

	override fun createViewHolder(parent: ViewGroup) =
		SectionWeatherBinding.inflate(LayoutInflater.from(parent.context)).let {
			WeatherItemViewHolder(it, true)
		}

	override fun bindViewHolder(
		viewHolder: WeatherItemViewHolder,
		list: List<SectionItem>,
		position: Int,
		ressort: String?,
		navigationElement: GeneralNavigationElement?
	) {
		// ressort and navigationElement are not used by this section.
		viewHolder.onBind(list[position])
	}

}
