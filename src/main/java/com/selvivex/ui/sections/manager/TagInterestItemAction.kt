/*
 * Action reporting a checked-state change on an interest tag, with the new state and its interest
 * item.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.local.interests.InterestItem

sealed class TagInterestItemAction : SectionItemAction() {
    data class OnCheckChanged(val isChecked: Boolean, val interestItem: InterestItem) : TagInterestItemAction()
}
