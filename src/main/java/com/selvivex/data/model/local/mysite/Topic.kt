/*
 * Base for topics with an id, a color and a title.
 */
package com.selvivex.data.model.local.mysite

abstract class Topic(val id: String, val color: Int, val title: String) {

    constructor() : this("", 0xFFFFFFFF.toInt(), "")

    val colorString: String
        get() {
            // Unpadded hex, so -1 yields "#FFFFFFFF" and 0 yields "#0".
            return String.format("#%X", color)
        }

}
