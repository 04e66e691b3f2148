/*
 * Adapter that shows weather cards followed by one add entry. setListAndNotify copies the given
 * items and appends an AddWeatherItem, the view type separates WeatherSectionItem from everything
 * else, and add clicks go out through sectionAction.
 */
package com.selvivex.ui.sections.weather

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.WeatherSectionItem
import com.selvivex.databinding.SectionAddWeatherBinding
import com.selvivex.databinding.SectionWeatherBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import kotlinx.coroutines.flow.MutableSharedFlow

class WeatherListAdapter(
	val sectionAction: MutableSharedFlow<SectionItemAction>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	private var list: MutableList<SectionItem> = mutableListOf()

	override fun getItemCount(): Int = list.count()

	override fun getItemViewType(position: Int): Int {
		// Any item that is not a WeatherSectionItem maps to the add view type, and that includes
		// the appended AddWeatherItem.
		return when (list[position]) {
			is WeatherSectionItem -> VIEW_TYPE_WEATHER
			else -> VIEW_TYPE_ADD
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as? WeatherItemViewHolder)?.run {
			onBind(list[position])
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Every view type other than VIEW_TYPE_ADD gets a weather card in non-single mode, which
		// caps its width and applies card styling.
		if (viewType == VIEW_TYPE_ADD)
			return SectionAddWeatherBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
				WeatherAddItemViewHolder(it, weatherActionsMutable = sectionAction)
			}
		return SectionWeatherBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
			WeatherItemViewHolder(this)
		}
	}

	/**
	 * Example: three weather items produce four rows, the last being the add entry. An empty list
	 * still shows the add entry.
	 */
	fun setListAndNotify(list: List<SectionItem>) {
		this.list = list.toMutableList().apply {
			add(AddWeatherItem())
		}
		// A full refresh is used because the whole list is replaced.
		notifyDataSetChanged()
	}
}
