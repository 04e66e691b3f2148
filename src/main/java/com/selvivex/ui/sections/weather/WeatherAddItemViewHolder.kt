/*
 * Row view holder for the add entry. A click builds an intent for WeatherLocationActivity and
 * emits it as an AddClick action on the shared flow, and whichever collector handles that action
 * launches it.
 */
package com.selvivex.ui.sections.weather

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.databinding.SectionAddWeatherBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.WeatherListAdapterAction
import com.selvivex.ui.weather.weatherlocation.WeatherLocationActivity
import com.selvivex.util.setAccessibilityNodeAsButton
import kotlinx.coroutines.flow.MutableSharedFlow

class WeatherAddItemViewHolder(
	val binding: SectionAddWeatherBinding,
	private val weatherActionsMutable: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {

	init {
		binding.root.setAccessibilityNodeAsButton()
		binding.root.setOnClickListener {
			Intent(binding.root.context, WeatherLocationActivity::class.java).also {
				// Restricting the intent to this app's package stops it from resolving outside the
				// app.
				it.`package` = binding.root.context.packageName
				// tryEmit never suspends, so if the flow cannot take the value right away the
				// click is dropped.
				weatherActionsMutable.tryEmit(WeatherListAdapterAction.AddClick(it))
			}
		}
	}
}
