/*
 * Three gesture phrases; OPEN carries "open picture" rather than a bare verb.
 */
package com.selvivex.ui.tracking

enum class PianoInteractionMethod(val parameter: String) {
    SWIPE_LEFT("swipe left"),
    SWIPE_RIGHT("swipe right"),
    OPEN("open picture")
}
