package io.didomi.sdk

import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * A purpose or a category in the preferences list, with its toggle state and the texts read out
 * by accessibility services.
 */
internal data class PurposeListItem(
    override val id: Long,
    override val type: ListItem.ItemType,
    val purposeId: String,
    val iconResId: Int,
    val label: String,
    val essentialTitle: String,
    val isEssential: Boolean,
    val hasNoMiddleState: Boolean,
    val contentDescription: String,
    val stateDescription: String,
    var state: DidomiToggle.State,
    val actionDescriptions: List<String>,
    val stateDescriptions: List<String>,
    var announceState: Boolean
) : ListItem {
    override val isSelectable: Boolean = true
}
