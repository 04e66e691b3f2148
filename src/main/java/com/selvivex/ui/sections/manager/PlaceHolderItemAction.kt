/*
 * Reports a placeholder item click that carries only the goToInterests flag.
 */
package com.selvivex.ui.sections.manager

sealed class PlaceHolderItemAction : SectionItemAction() {
    data class OnClick(val goToInterests: Boolean) : PlaceHolderItemAction()
}
