/*
 * Item view model for one row of the weather location list. It toggles whether the row's location
 * is a favorite, reports the change to the tracker and stores it through the weather provider. The
 * checkbox callback and the row click both end in track followed by updateCheckedState.
 */
package com.selvivex.ui.weather.weatherlocation.all.recyclerview

import android.view.View
import android.widget.CompoundButton
import com.selvivex.data.model.local.weatherlocation.WeatherLocation
import com.selvivex.data.provider.WeatherProvider
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.tracking.UserProperty
import com.selvivex.ui.weather.weatherlocation.BaseWeatherLocationViewModel

@PerViewHolder
class AllWeatherLocationsItemViewModel(dataProvider: WeatherProvider)
    : BaseWeatherLocationViewModel<MvvmView>(dataProvider), AllWeatherLocationsItemMvvm.ViewModel {

    /**
     * When checked, it logs a save click and a region change and sets the weather region user
     * property to the name. When unchecked, it logs a delete click and clears that property.
     */
    private fun track(weatherLocation: WeatherLocation, checked: Boolean) {
        if (checked) {
            tracker.trackClick("features::wetter::${weatherLocation.name!!.toLowerCase()}::speichern")
            tracker.trackChangeWeatherRegion(weatherLocation.name)
            tracker.setUserProperty(UserProperty.WEATHER_REGION, weatherLocation.name)
        } else {
            tracker.trackClick("features::wetter::${weatherLocation.name!!.toLowerCase()}::löschen")
            tracker.setUserProperty(UserProperty.WEATHER_REGION, null)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        weatherLocation?.let {
            // Does nothing when the checkbox already matches the stored favorite flag, so a
            // callback with an unchanged state neither tracks nor writes.
            if (it.favorite != isChecked) {
                track(it, isChecked)
                dataProvider.updateCheckedState(it, isChecked)
            }
        }
    }

    override fun onItemClick(view: View) {
        weatherLocation!!.also {
            val newFavorite = !it.favorite!!
            track(it, newFavorite)
            dataProvider.updateCheckedState(it, newFavorite)
        }
        // Only the row click path calls notifyChange to refresh the bound views.
        notifyChange()
    }

}
