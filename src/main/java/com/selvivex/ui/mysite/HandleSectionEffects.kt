package com.selvivex.ui.mysite

import at.florianschuster.control.g_2
import com.selvivex.ui.sections.manager.SectionItemEffect

internal class HandleSectionEffects(
    private val controller: g_2<MySite.Action, MySite.State, MySite.Effect>
) {
    /**
     * Each section effect is passed on unchanged inside HandleSectionEffect.
     */
    suspend operator fun invoke(effect: SectionItemEffect) {
        controller.a(MySite.Effect.HandleSectionEffect(effect))
    }
}
