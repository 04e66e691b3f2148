package com.selvivex.ui.main

import at.florianschuster.control.i_2

/**
 * Adapts receiver to a plain function type so effects can be passed as callbacks.
 */
internal class EffectEmitter(
    private val receiver: i_2
) : (MainScreenViewModel.Effect) -> Unit {
    override fun invoke(p1: MainScreenViewModel.Effect) {
        receiver.emitEffect(p1)
    }
}
