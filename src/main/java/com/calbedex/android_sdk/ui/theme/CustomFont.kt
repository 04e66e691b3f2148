package com.calbedex.android_sdk.ui.theme

// Font family name paired with the name of its font file in the assets
class CustomFont (
    val familyName: String,
    val assetsFontName: String
)
