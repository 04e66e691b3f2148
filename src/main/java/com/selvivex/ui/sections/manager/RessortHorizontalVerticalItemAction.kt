/*
 * Reports a click on a Ressort item by passing the Ressort object itself rather than an index.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.local.ressort.Ressort

sealed class RessortHorizontalVerticalItemAction : SectionItemAction() {
    data class OnClick(val ressort: Ressort) : RessortHorizontalVerticalItemAction()
}
