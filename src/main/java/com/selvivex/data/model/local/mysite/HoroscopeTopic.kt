/*
 * Topic carrying a type string and its horoscope sections; the no-arg constructor leaves every
 * field empty.
 */
package com.selvivex.data.model.local.mysite

class HoroscopeTopic(
        id: String,
        color: Int,
        title: String,
        var type: String,
        var sections: List<HoroscopeSection>) : Topic(id, color, title) {

    constructor() : this("", 0x00, "", "", sections = emptyList())
}
