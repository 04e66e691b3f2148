/*
 * Snapshots the four purpose sets of a ConsentStateManager so they can be put back later: create
 * copies the manager's sets, and restoreTo writes them back. Only set membership is copied; the
 * InternalPurpose objects stay shared.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose

internal data class InitialPurposesHolder(
    val enabledPurposes: Set<InternalPurpose>,
    val disabledPurposes: Set<InternalPurpose>,
    val enabledLegitimatePurposes: Set<InternalPurpose>,
    val disabledLegitimatePurposes: Set<InternalPurpose>
) {
    /** Puts these purpose choices back into [userChoicesInfoProvider]. */
    fun restoreTo(userChoicesInfoProvider: ConsentStateManager) {
        // Fresh mutable copies are made on each call, so edits after a restore leave this snapshot
        // intact and it can be restored again.
        userChoicesInfoProvider.enabledPurposes = enabledPurposes.toMutableSet()
        userChoicesInfoProvider.disabledPurposes = disabledPurposes.toMutableSet()
        userChoicesInfoProvider.enabledLegitimatePurposes = enabledLegitimatePurposes.toMutableSet()
        userChoicesInfoProvider.disabledLegitimatePurposes = disabledLegitimatePurposes.toMutableSet()
    }

    companion object Factory {
        fun create(userChoicesInfoProvider: ConsentStateManager) = InitialPurposesHolder(
            enabledPurposes = userChoicesInfoProvider.enabledPurposes.toSet(),
            disabledPurposes = userChoicesInfoProvider.disabledPurposes.toSet(),
            enabledLegitimatePurposes = userChoicesInfoProvider.enabledLegitimatePurposes.toSet(),
            disabledLegitimatePurposes = userChoicesInfoProvider.disabledLegitimatePurposes.toSet()
        )
    }
}
