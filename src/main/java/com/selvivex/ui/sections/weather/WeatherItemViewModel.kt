/*
 * Backs one weather card. update swaps in a WeatherSectionItem's Weather, and every displayed
 * property is computed from that Weather each time it is read, so one notifyChange refreshes them
 * all. addWeather only signals AddWeatherManager and leaves navigation to its subscribers.
 */
package com.selvivex.ui.sections.weather

import android.content.res.Resources

import com.selvivex.R
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.WeatherSectionItem
import com.selvivex.data.model.local.weather.ForecastWeather
import com.selvivex.data.model.local.weather.Weather
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseViewModel

@PerViewHolder
open class WeatherItemViewModel(
        val res: Resources,
        val navigator: Navigator
) : BaseViewModel<WeatherItemMvvm.View>(), WeatherItemMvvm.ViewModel {

    override var isTopNews: Boolean = false
    /**
     * update replaces this default instance; until then the getters read from it.
     */
    private var weather: Weather = Weather()

    override fun addWeather() {
        AddWeatherManager.goToWeatherChooser()
    }

    override val currentTemp: String
        get() = res.getString(R.string.weather_temperature_header, weather.current.currentTemp)

    override val forecasts: List<ForecastWeather>
        get() = weather.forecast ?: emptyList()

    override val headerImage: Int
        get() = weather.current.headerImage

    override val iconWhite: Int
        get() = weather.current.iconWhite

    override val location: String
        get() = weather.location

    override fun update(section: SectionItem) {
        (section as? WeatherSectionItem)?.let {
            weather = it.weather
            isTopNews = it.isTopNews

            if (!isTopNews)
                // Cards outside top news get 80% of the screen width, e.g. 1080 px gives 864 px
                // after truncation; with no attached view, nothing is resized.
                view?.setWidth((res.displayMetrics.widthPixels * .8).toInt())

            notifyChange()
        }
    }
}
