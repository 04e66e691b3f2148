/*
 * Rx transformer that turns a stream of RemoteWeather into Weather by calling convertToLocal on
 * each item, in order.
 */
package com.selvivex.util.converter

import com.selvivex.data.model.local.weather.Weather
import com.selvivex.data.model.remote.weather.RemoteWeather
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer

class RemoteToLocalWeatherFlowableConverter : FlowableTransformer<RemoteWeather, Weather> {
    override fun apply(
        flowable: Flowable<RemoteWeather>
    ): Flowable<Weather> {
        return flowable.map { remoteModel ->
            convertToLocal(remoteModel)
        }
    }
}
