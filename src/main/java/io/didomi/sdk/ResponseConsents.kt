/*
 * Adds read-only views over ResponseConsents that turn each section's enabled or disabled ids into
 * sets. Each property returns null when its section or list is null. Otherwise it returns a new
 * set with duplicates removed. For example, the ids a, b, a become {a, b}.
 */
package io.didomi.sdk

import io.didomi.sdk.user.sync.model.ResponseConsents

internal val ResponseConsents.disabledConsentPurposes: Set<String>?
    get() = consentPurposes?.disabled?.toSet()

internal val ResponseConsents.disabledConsentVendors: Set<String>?
    get() = consentVendors?.disabled?.toSet()

internal val ResponseConsents.disabledLiPurposes: Set<String>?
    get() = liPurposes?.disabled?.toSet()

internal val ResponseConsents.disabledLiVendors: Set<String>?
    get() = liVendors?.disabled?.toSet()

internal val ResponseConsents.enabledConsentPurposes: Set<String>?
    get() = consentPurposes?.enabled?.toSet()

internal val ResponseConsents.enabledConsentVendors: Set<String>?
    get() = consentVendors?.enabled?.toSet()

internal val ResponseConsents.enabledLiPurposes: Set<String>?
    get() = liPurposes?.enabled?.toSet()

internal val ResponseConsents.enabledLiVendors: Set<String>?
    get() = liVendors?.enabled?.toSet()
