/*
 * Data for the bulk action list row, carrying its label, toggle state and accessibility texts
 * through the shared bulk toggle contract.
 */
package io.didomi.sdk

import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * The bulk action item
 */
internal data class PurposeDisplayBulkAction(
    override val label: String,
    override val accessibilityLabel: String?,
    override val shouldHideToggle: Boolean = false,
    override var state: DidomiToggle.State,
    override val accessibilityStateActionDescription: List<String?>,
    override val accessibilityStateDescription: List<String?>,
    override var accessibilityAnnounceState: Boolean,
    override val accessibilityAnnounceStateLabel: String?
) : ToggleDisplayBulkAction {
    /**
     * The fixed id is -3. The state and announce flag are var, so the row can be updated in place.
     */
    override val id: Long = -3
    override val type = ListItem.ItemType.BulkAction
    override val isSelectable: Boolean = true
}
