/*
 * Backs a weather list section. update takes a WeatherListSectionItem, converts its items into
 * Weather objects, wraps each in a WeatherSectionItem and hands the list to the adapter.
 */
package com.selvivex.ui.sections.weather

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.WeatherListSectionItem
import com.selvivex.data.model.local.section.WeatherSectionItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.util.converter.RemoteToLocalWeatherConverter

@PerViewHolder
class WeatherListSectionViewModel(
        override val adapter: WeatherListAdapter
) : RxBaseViewModel<WeatherListSectionMvvm.View>(), WeatherListSectionMvvm.ViewModel {

    var weatherListSectionItem = WeatherListSectionItem()

    override fun update(section: SectionItem) {
        (section as? WeatherListSectionItem)?.let {
            weatherListSectionItem = it
            notifyChange()
            // The conversion runs synchronously inside update, once per call, with a new converter
            // each time, after the bindings have been notified.
            RemoteToLocalWeatherConverter()
                    .convertList(it.items)
                    .map { weather -> WeatherSectionItem(weather, false) }
                    .run { adapter.setListAndNotify(this) }
        }
    }
}
