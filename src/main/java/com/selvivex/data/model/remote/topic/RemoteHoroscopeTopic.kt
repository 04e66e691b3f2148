/*
 * Horoscope topic that passes the shared topic fields to its base class and adds horoscope items,
 * with every field defaulting to empty.
 */
package com.selvivex.data.model.remote.topic

class RemoteHoroscopeTopic(
    id: String = "",
    type: String = "",
    color: String = "",
    title: String = "",
    var horoscopes: List<RemoteHoroscopeTopicItem> = emptyList()
) : BaseRemoteTopic(id, type, color, title)
