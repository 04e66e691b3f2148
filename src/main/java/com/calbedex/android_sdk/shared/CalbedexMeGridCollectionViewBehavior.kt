/*
 * Chooses between the default grid layout and one that scales the first story's height by a
 * multiplier.
 */
package com.calbedex.android_sdk.shared

sealed class CalbedexMeGridCollectionViewBehavior {
    object Default:CalbedexMeGridCollectionViewBehavior()
    data class AdjustFirstStoryHeight(val heightMultiplier:Float):CalbedexMeGridCollectionViewBehavior()
}
