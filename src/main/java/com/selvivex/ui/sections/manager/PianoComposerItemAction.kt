/*
 * Passes a PianoComposeResult through the SectionItemAction hierarchy without changing it.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.util.PianoComposeResult

sealed class PianoComposerItemAction : SectionItemAction() {
    data class OnComposerAction(val action: PianoComposeResult) : PianoComposerItemAction()
}
