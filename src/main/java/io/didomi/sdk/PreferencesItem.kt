package io.didomi.sdk

import android.text.Spanned
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * The rows of the vendor list: the header, the bulk toggle for all vendors and one row per vendor.
 * viewType is the adapter's view type (0 header, 1 bulk, 2 vendor); itemId is its stable id.
 */
internal sealed class PreferencesItem(val viewType: Int, val itemId: Long) {
    open val isSelected: Boolean = false

    class HeaderItem(
        val title: String,
        val description: Spanned?,
        val accessibility: AccessibilityInfo,
        val buttonText: String
    ) : PreferencesItem(0, 0L)

    class Bulk(
        val title: String,
        val accessibleTitle: String?,
        val actionLabels: List<String>,
        val stateLabels: List<String>,
        val text: String?,
        val hasToggle: Boolean,
        var state: DidomiToggle.State
    ) : PreferencesItem(1, 1L)

    class Vendor(
        val vendor: InternalVendor,
        val position: Int,
        val detailTitle: String?,
        val actionLabels: List<String>,
        val stateLabels: List<String>,
        val hasBulk: Boolean,
        val legIntForAll: Boolean,
        val bulkSelectionEnabled: Boolean,
        var state: State? = null
    ) : PreferencesItem(2, position + 2L) {
        /** What a vendor row shows: its name, label, toggle state (null: no toggle) and whether the toggle has a middle state. */
        class State(
            val name: CharSequence,
            val label: String,
            val toggleState: DidomiToggle.State?,
            val hasMiddleState: Boolean
        )
    }
}
