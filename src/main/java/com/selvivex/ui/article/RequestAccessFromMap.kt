/*
 * Reacts to an access map by starting an access request through requestAccess with the given
 * effect controller.
 */
package com.selvivex.ui.article

import at.florianschuster.control.EffectEmitter
import com.selvivex.pianoabohublibandroid.model.piano.Access
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Effect

internal fun ArticleFragmentControllerViewModel.onAccessMap(
    it: Map<String, Access>,
    effectController: EffectEmitter<Effect>
) {
    requestAccess(effectController)
}
