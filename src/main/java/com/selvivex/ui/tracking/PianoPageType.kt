/*
 * Four page types; THEMA carries the lowercase "thema" unchanged.
 */
package com.selvivex.ui.tracking

enum class PianoPageType(val type: String) {
    HOME("home"),
    ARTICLE("article"),
    CHANNEL("channel"),
    THEMA("thema")
}
