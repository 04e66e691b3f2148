/*
 * Maps a weather code to the resource id of its white icon by scanning the R.drawable fields
 * through reflection. It returns -1 when no field matches.
 */
package com.selvivex.util.extensionfunctions

import com.selvivex.R

fun Int.weatherIconWhite(): Int {
    // Pads single digits to two, e.g. 7 becomes "07" and 12 stays "12".
    var iconNumber = if (this < 10) "0$this" else toString()

    return R.drawable::class.java.fields.find {
        it.name.startsWith("ic_weather")
            && it.name.contains(iconNumber)
            && it.name.endsWith("_w")
    }?.getInt(R.drawable::class) ?: -1
}
