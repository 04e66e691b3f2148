/*
 * Orientation values for Ressort.scrollDirection, which may also be null.
 */
package com.selvivex.data.model.local.ressort

enum class ScrollDirection {
    Vertical, Horizontal
}
