package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor

/**
 * A user status split into the purposes and vendors to enable and disable, by consent and by
 * legitimate interest ([UserStatusManager.buildUserStatusSets]).
 */
internal data class StatusSets(
    val enabledConsentPurposes: Set<InternalPurpose>,
    val disabledConsentPurposes: Set<InternalPurpose>,
    val enabledLIPurposes: Set<InternalPurpose>,
    val disabledLIPurposes: Set<InternalPurpose>,
    val enabledConsentVendors: Set<InternalVendor>,
    val disabledConsentVendors: Set<InternalVendor>,
    val enabledLIVendors: Set<InternalVendor>,
    val disabledLIVendors: Set<InternalVendor>
)
