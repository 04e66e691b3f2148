/*
 * One horoscope entry with an id and a title, nesting its daily predictions, all empty by default.
 */
package com.selvivex.data.model.remote.topic

class RemoteHoroscopeTopicItem(
    var id: String = "",
    var title: String = "",
    var predictions: RemoteHoroscopeDaily = RemoteHoroscopeDaily()
)
