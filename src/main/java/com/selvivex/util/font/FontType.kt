/*
 * Maps each font style to an asset file name; TypefaceHelper prefixes the file name with the fonts
 * folder before loading it.
 */
package com.selvivex.util.font

/**
 * path is a bare file name, relative to the fonts asset folder rather than the asset root.
 */
enum class FontType(val path: String) {
    REGULAR("KleineSansWeb-Regular.otf"),
    BLACK("KleineSansWeb-Bold.otf"),
    BOLD("KleineSansWeb-Bold.otf"),
    SEMIBOLD("KleineSansWeb-Medium.otf"),
    LIGHT("KleineSansWeb-Light.otf"),
    ROBOTO_LIGHT("KleineTitelWeb-Light.otf"),
    ROBOTO_REGULAR("KleineTitelWeb-Regular.otf"),
    ROBOTO_BOLD("KleineTitelWeb-Bold.otf"),
    ROBOTO_THIN("KleineTitelWeb-Thin.otf"),
    NORMAL("KleineSansWeb-Normal.otf"),
    CONDENSED("KleineSansWebCondensed-Normal.otf")
}
