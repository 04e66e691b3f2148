/*
 * Binds one weather location row and turns user input into UpdateCheckedState actions on the
 * adapter's shared flow. Tapping the row requests the opposite of the stored favorite flag, while
 * toggling the checkbox sends its new checked state.
 */
package com.selvivex.ui.weather.weatherlocation.all.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.selvivex.R
import com.selvivex.data.local.weatherlocation.WeatherLocation
import com.selvivex.databinding.ItemWeatherLocationAllBinding
import com.selvivex.ui.base.view.MvvmView
import kotlinx.coroutines.flow.MutableSharedFlow

class AllWeatherLocationsItemViewHolder(
    val binding: ItemWeatherLocationAllBinding,
    private val onActionFlow: MutableSharedFlow<AllWeatherLocationsAdapter.AllWeatherLocationsAdapterAction>
) : RecyclerView.ViewHolder(binding.root), MvvmView {

    fun onBind(weatherLocation: WeatherLocation) {
        binding.checkbox.isChecked = weatherLocation.favorite
        binding.tvLocation.text = binding.root.resources.getString(
            R.string.item_weather_location_text, weatherLocation.name, weatherLocation.zip
        )
        // Listeners are replaced on every bind, so a recycled holder reports the location it shows
        // now. The row tap reads weatherLocation.favorite, not the checkbox.
        binding.root.setOnClickListener {
            onActionFlow.tryEmit(
                AllWeatherLocationsAdapter.AllWeatherLocationsAdapterAction.UpdateCheckedState(
                    weatherLocation,
                    !weatherLocation.favorite
                )
            )
        }
        // On a recycled holder, the previous listener is still attached when isChecked is set
        // above. The isPressed check keeps that change made in code from emitting, so only a real
        // touch sends an action.
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                onActionFlow.tryEmit(
                    AllWeatherLocationsAdapter.AllWeatherLocationsAdapterAction.UpdateCheckedState(
                        weatherLocation,
                        isChecked
                    )
                )
            }
        }
    }
}
