/*
 * Reports a push toggle change as the new checked state and the item id.
 */
package com.selvivex.ui.sections.manager

sealed class PushItemAction : SectionItemAction() {
    data class OnCheckChanged(val isChecked: Boolean, val id: String) : PushItemAction()
}
