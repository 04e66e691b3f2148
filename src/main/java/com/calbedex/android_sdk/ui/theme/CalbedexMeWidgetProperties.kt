/*
 * Carries story width, height and corner radius, each one nullable.
 */
package com.calbedex.android_sdk.ui.theme

data class CalbedexMeWidgetProperties(
    val storyWidth: Int?,
    val storyHeight: Int?,
    val storyRadius: Int?
)
