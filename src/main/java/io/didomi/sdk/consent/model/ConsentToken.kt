package io.didomi.sdk.consent.model

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthParams
import java.util.Date

/**
 * The user's consent choices as the SDK stores them: the purposes and vendors enabled or disabled
 * (by consent and by legitimate interest), keyed by id, with the dates and sync information.
 */
data class ConsentToken(
    val created: Date,
    var updated: Date = created,
    var lastSyncDate: Date? = null,
    var lastSyncedUserId: String? = null,
    var lastSignedDcsUserId: String? = null,
    var lastSignedDcsUserAuth: UserAuthParams? = null,
    var lastUserAuth: UserAuth? = null,
    var tcfVersion: Int = 2,
    val enabledPurposes: MutableMap<String, InternalPurpose> = mutableMapOf(),
    val disabledPurposes: MutableMap<String, InternalPurpose> = mutableMapOf(),
    val enabledLegitimatePurposes: MutableMap<String, InternalPurpose> = mutableMapOf(),
    val disabledLegitimatePurposes: MutableMap<String, InternalPurpose> = mutableMapOf(),
    val enabledVendors: MutableMap<String, InternalVendor> = mutableMapOf(),
    val disabledVendors: MutableMap<String, InternalVendor> = mutableMapOf(),
    val enabledLegitimateVendors: MutableMap<String, InternalVendor> = mutableMapOf(),
    val disabledLegitimateVendors: MutableMap<String, InternalVendor> = mutableMapOf()
)
