/*
 * Binds one saved location row. Its name is shown, and touching its move handle reports a
 * drag-start action for this holder into the adapter's shared action flow.
 */
package com.selvivex.ui.weather.weatherlocation.my.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.local.weatherlocation.WeatherLocation
import com.selvivex.databinding.ItemWeatherLocationMyBinding
import kotlinx.coroutines.flow.MutableSharedFlow

class MyWeatherLocationsItemViewHolder(
    val binding: ItemWeatherLocationMyBinding,
    private val onActionFlow: MutableSharedFlow<MyWeatherLocationsAdapter.MyWeatherLocationsAdapterAction>
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(weatherLocation: WeatherLocation) {
        binding.tvLocation.setText(weatherLocation.name)
        // Every touch event on the handle, not just the first, emits OnItemSwapStart, and
        // returning true consumes them all.
        binding.layoutMove.setOnTouchListener { _, _ ->
            onActionFlow.tryEmit(MyWeatherLocationsAdapter.MyWeatherLocationsAdapterAction.OnItemSwapStart(
                this))
            true
        }
    }
}
