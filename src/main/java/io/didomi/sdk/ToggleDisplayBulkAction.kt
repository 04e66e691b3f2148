package io.didomi.sdk

import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * A list row with a bulk toggle: its state and the texts read out for each state.
 */
internal interface ToggleDisplayBulkAction : DisclosureItem {
    val label: String
    val accessibilityLabel: String?
    val shouldHideToggle: Boolean
    var state: DidomiToggle.State
    val accessibilityStateActionDescription: List<String?>
    val accessibilityStateDescription: List<String?>
    var accessibilityAnnounceState: Boolean
    val accessibilityAnnounceStateLabel: String?
}
