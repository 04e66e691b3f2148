/*
 * Carries a user's consent and legitimate-interest choices for purposes and vendors as enabled and
 * disabled ID sets, plus a consent string and event settings used to update user status. The
 * companion factory builds one from a sync response.
 */
package io.didomi.sdk

import io.didomi.sdk.user.sync.model.ResponseConsents

/**
 * Holds information captured from [ResponseConsents] and [tcfCs],
 * used to update user status.
 */
internal data class UserStatusParameters constructor(
    val enabledConsentPurposeIds: Set<String>? = emptySet(),
    val disabledConsentPurposeIds: Set<String>? = emptySet(),
    val enabledLIPurposeIds: Set<String>? = emptySet(),
    val disabledLIPurposeIds: Set<String>? = emptySet(),
    val enabledConsentVendorIds: Set<String>? = emptySet(),
    val disabledConsentVendorIds: Set<String>? = emptySet(),
    val enabledLIVendorIds: Set<String>? = emptySet(),
    val disabledLIVendorIds: Set<String>? = emptySet(),
    val sendAPIEvent: Boolean = false,
    val eventAction: String? = null,
    val tcfCs: String? = null
) {

    companion object {

        /**
         * Create a [UserStatusParameters] instance from [ResponseConsents]
         */
        fun fromResponseConsents(syncConsents: ResponseConsents?, tcfCs: String?): UserStatusParameters {
            // A null response yields all defaults: empty sets, no API event, a null action, and a
            // null tcfCs even when a tcfCs argument is given.
            return if (syncConsents != null) {
                // orEmpty turns a missing group or null set into an empty set, so none of these
                // sets is null here; for example, a null liVendors leaves both LI vendor sets
                // empty.
                UserStatusParameters(
                    enabledConsentPurposeIds = syncConsents.consentPurposes?.enabled.orEmpty(),
                    disabledConsentPurposeIds = syncConsents.consentPurposes?.disabled.orEmpty(),
                    enabledLIPurposeIds = syncConsents.liPurposes?.enabled.orEmpty(),
                    disabledLIPurposeIds = syncConsents.liPurposes?.disabled.orEmpty(),
                    enabledConsentVendorIds = syncConsents.consentVendors?.enabled.orEmpty(),
                    disabledConsentVendorIds = syncConsents.consentVendors?.disabled.orEmpty(),
                    enabledLIVendorIds = syncConsents.liVendors?.enabled.orEmpty(),
                    disabledLIVendorIds = syncConsents.liVendors?.disabled.orEmpty(),
                    tcfCs = tcfCs
                )
            } else UserStatusParameters()
        }
    }
}
