/*
 * Adapts the control library's EffectEmitter to a plain function, passing each Effect unchanged to
 * emitEffect.
 */
package com.selvivex.ui.main


internal class EffectEmitter(
    private val receiver: at.florianschuster.control.EffectEmitter<MainScreenViewModel.Effect>
) : (MainScreenViewModel.Effect) -> Unit {
    override fun invoke(p1: MainScreenViewModel.Effect) {
        receiver.emitEffect(p1)
    }
}
