/*
 * Converts between widget layout names and RecyclerView orientations: carousel is horizontal, grid
 * is vertical.
 */
package com.calbedex.android_sdk.shared

import androidx.recyclerview.widget.RecyclerView

enum class WidgetType(val value:String) {
    CAROUSEL("carousel"),
    GRID("grid");

    fun toOrientation():Int {
        // Compares by constant name, so only CAROUSEL gives HORIZONTAL and every other constant
        // gives VERTICAL.
        return when (this.name) {
            CAROUSEL.name -> {
                RecyclerView.HORIZONTAL
            }
            else -> {
                RecyclerView.VERTICAL
            }
        }
    }

    companion object {
        fun parse(value:String?):WidgetType? {
            // Only null gives null; exact "carousel" gives CAROUSEL, and any other string, even
            // "CAROUSEL", falls back to GRID.
            return when (value) {
                null -> null
                CAROUSEL.value -> CAROUSEL
                else -> GRID
            }
        }

        fun fromOrientation(orientation:Int):WidgetType {
            // Any value other than HORIZONTAL, including invalid integers, maps to GRID, so both
            // constants survive a round trip through toOrientation.
            return when(orientation) {
                RecyclerView.HORIZONTAL -> {
                    WidgetType.CAROUSEL
                }
                else -> {
                    WidgetType.GRID
                }
            }
        }
    }
}
