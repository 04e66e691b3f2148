/*
 * Rx transformer that turns one remote weather list into a list of local Weather objects.
 */
package com.selvivex.util.converter

import com.selvivex.data.model.local.weather.Weather
import com.selvivex.data.model.remote.weather.RemoteWeatherList
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

class RemoteToLocalWeatherListConverter : SingleTransformer<RemoteWeatherList, List<Weather>> {
    override fun apply(upstream: Single<RemoteWeatherList>): SingleSource<List<Weather>> {
        // Each entry of pois is emitted on its own, converted by the flowable converter, then
        // collected back into a single list.
        return upstream.flattenAsFlowable { it.pois }
                .compose(RemoteToLocalWeatherFlowableConverter())
                .toList()
    }

}
