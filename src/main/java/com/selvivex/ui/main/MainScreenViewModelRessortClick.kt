/*
 * Handles drawer item clicks. For a ressort click it records a menu navigation selection, closes
 * the drawer and navigates to the converted local ressort; any other drawer action throws
 * NoWhenBranchMatchedException.
 */
package com.selvivex.ui.main

import at.florianschuster.control.EffectEmitter
import com.selvivex.ui.main.MainScreenViewModel.Action
import com.selvivex.ui.main.MainScreenViewModel.Effect
import com.selvivex.ui.main.drawer.DrawerAdapter
import com.selvivex.ui.tracking.GeneralNavigationArea
import com.selvivex.ui.tracking.capitalised
import com.selvivex.util.converter.RemoteSectionToLocalRessortConverter
import kotlin.NoWhenBranchMatchedException

internal suspend fun MainScreenViewModel.ressortClickAction(
    effectController: EffectEmitter<Effect>,
    action: Action
) {
    when (val action = (action as Action.OnDrawerAction).action) {
        is DrawerAdapter.DrawerItemAction.RessortClick -> {
            // A section path such as "news/local" splits into two segments, each is passed through
            // capitalised, and the results are joined with "::" into one tracking label.
            tracker.trackPianoNavigationSelection(
                GeneralNavigationArea.MENU,
                action.ressort.sectionPath.split("/").map { it.capitalised() }.joinToString("::")
            )
            // The drawer is closed before the navigation effect is emitted, so collectors receive
            // CloseDrawer first.
            effectController.emitEffect(Effect.CloseDrawer)
            effectController.emitEffect(
                Effect.NavigateToRessort(
                    RemoteSectionToLocalRessortConverter.convert(action.ressort)
                )
            )
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
