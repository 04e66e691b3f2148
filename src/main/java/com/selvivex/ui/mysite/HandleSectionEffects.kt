/*
 * Wraps each section item effect in MySite.Effect.HandleSectionEffect and emits it through the
 * shared controller, which suspends until emission completes.
 */
package com.selvivex.ui.mysite

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.sections.manager.SectionItemEffect

internal class HandleSectionEffects(
    private val controller: EffectMutatorContext<MySite.Action, MySite.State, MySite.Effect>
) {
    suspend operator fun invoke(effect: SectionItemEffect) {
        controller.emitEffect(MySite.Effect.HandleSectionEffect(effect))
    }
}
