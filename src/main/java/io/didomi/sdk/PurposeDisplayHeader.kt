/*
 * Header row for a purpose list that carries a label and optional privacy policy link texts.
 */
package io.didomi.sdk

import android.text.Spanned

internal data class PurposeDisplayHeader(
    val label: Spanned,
    val privacyPolicyLabel: Spanned?,
    val privacyPolicyAccessibilityAction: String?,
    val privacyPolicyURL: String,
) : ListItem {
    /**
     * Fixed id, the same for every header instance.
     */
    override val id: Long = -2L

    override val type: ListItem.ItemType
        get() = ListItem.ItemType.Header

    override val isSelectable get() = true
}
