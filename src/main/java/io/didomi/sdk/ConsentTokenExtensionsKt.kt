/*
 * Read-only views, change detection and status lookups over the eight choice maps of a
 * ConsentToken: enabled and disabled purposes, legitimate-interest purposes, vendors and
 * legitimate-interest vendors, each keyed by id. The getters return new sets of ids or objects, so
 * callers never hold the live maps. applySets swaps in a whole new set of choices only when some
 * id set differs, and the status functions answer ENABLE, DISABLE or UNKNOWN for one id. Every
 * member is a @Synchronized top-level declaration, which compiles to a static method, so all of
 * them share one lock on the file's class rather than a lock per token.
 */
package io.didomi.sdk

import io.didomi.sdk.consent.model.ConsentStatus
import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor

/**
 * toSet copies the keys, so the returned set does not follow later changes to the token; the same
 * holds for every Ids and Set getter below.
 */
internal val ConsentToken.disabledLegitimatePurposeIds: Set<String>
    @Synchronized
    get() {
        return disabledLegitimatePurposes.keys.toSet()
    }

internal val ConsentToken.disabledLegitimatePurposeSet: Set<InternalPurpose>
    @Synchronized
    get() {
        // Values are deduplicated by the objects' own equality, so two ids mapping to equal
        // objects give a single entry.
        return disabledLegitimatePurposes.values.toSet()
    }

internal val ConsentToken.formatCreated: String
    @Synchronized
    get() {
        return DateFormatter.format(created)
    }

internal val ConsentToken.disabledPurposeIds: Set<String>
    @Synchronized
    get() {
        return disabledPurposes.keys.toSet()
    }

internal val ConsentToken.disabledPurposeSet: Set<InternalPurpose>
    @Synchronized
    get() {
        return disabledPurposes.values.toSet()
    }

internal val ConsentToken.disabledVendorIds: Set<String>
    @Synchronized
    get() {
        return disabledVendors.keys.toSet()
    }

internal val ConsentToken.disabledVendorSet: Set<InternalVendor>
    @Synchronized
    get() {
        return disabledVendors.values.toSet()
    }

internal val ConsentToken.enabledLegitimatePurposeIds: Set<String>
    @Synchronized
    get() {
        return enabledLegitimatePurposes.keys.toSet()
    }

internal val ConsentToken.enabledLegitimatePurposeSet: Set<InternalPurpose>
    @Synchronized
    get() {
        return enabledLegitimatePurposes.values.toSet()
    }

internal val ConsentToken.enabledLegitimateVendorIds: Set<String>
    @Synchronized
    get() {
        return enabledLegitimateVendors.keys.toSet()
    }

internal val ConsentToken.disabledLegitimateVendorIds: Set<String>
    @Synchronized
    get() {
        return disabledLegitimateVendors.keys.toSet()
    }

internal val ConsentToken.disabledLegitimateVendorSet: Set<InternalVendor>
    @Synchronized
    get() {
        return disabledLegitimateVendors.values.toSet()
    }

internal val ConsentToken.enabledLegitimateVendorSet: Set<InternalVendor>
    @Synchronized
    get() {
        return enabledLegitimateVendors.values.toSet()
    }

internal val ConsentToken.enabledPurposeIds: Set<String>
    @Synchronized
    get() {
        return enabledPurposes.keys.toSet()
    }

internal val ConsentToken.enabledPurposeSet: Set<InternalPurpose>
    @Synchronized
    get() {
        return enabledPurposes.values.toSet()
    }

internal val ConsentToken.enabledVendorIds: Set<String>
    @Synchronized
    get() {
        return enabledVendors.keys.toSet()
    }

internal val ConsentToken.enabledVendorSet: Set<InternalVendor>
    @Synchronized
    get() {
        return enabledVendors.values.toSet()
    }

internal val ConsentToken.formatUpdated: String
    @Synchronized
    get() {
        return DateFormatter.format(updated)
    }

/**
 * True as soon as any one of the eight maps has an entry; a token with all maps empty gives false.
 */
internal val ConsentToken.hasAnyChoice: Boolean
    @Synchronized
    get() {
        return disabledPurposes.isNotEmpty()
                || enabledPurposes.isNotEmpty()
                || disabledVendors.isNotEmpty()
                || enabledVendors.isNotEmpty()
                || disabledLegitimatePurposes.isNotEmpty()
                || enabledLegitimatePurposes.isNotEmpty()
                || disabledLegitimateVendors.isNotEmpty()
                || enabledLegitimateVendors.isNotEmpty()
    }

/**
 * True exactly when one of the four disabled maps is non-empty, since that alone already makes
 * hasAnyChoice true; enabled entries alone give false.
 */
internal val ConsentToken.hasDisabledChoices: Boolean
    @Synchronized
    get() {
        return hasAnyChoice && (disabledPurposes.isNotEmpty()
                    || disabledLegitimatePurposes.isNotEmpty()
                    || disabledVendors.isNotEmpty()
                    || disabledLegitimateVendors.isNotEmpty())
    }

/**
 * Looks only at plain purposes and vendors and ignores the legitimate-interest maps. Example: one
 * disabled vendor, no enabled purposes or vendors, and one enabled legitimate purpose gives true.
 */
internal val ConsentToken.hasOnlyDisabledPurposesOrVendors: Boolean
    @Synchronized
    get() {
        return (disabledPurposes.isNotEmpty() || disabledVendors.isNotEmpty())
                && enabledPurposes.isEmpty()
                && enabledVendors.isEmpty()
    }

/**
 * Only the legitimate purpose maps count; the legitimate-interest vendor maps have no effect on
 * the result.
 */
internal val ConsentToken.hasNoLegitimateChoices: Boolean
    @Synchronized
    get() {
        return enabledLegitimatePurposes.isEmpty() && disabledLegitimatePurposes.isEmpty()
    }

/**
 * Returns true and rewrites all eight maps if any current key set differs from the ids of its
 * argument; otherwise it returns false and leaves the token untouched. A null argument never
 * equals a key set, so it always counts as a change and empties that map. Only ids are compared:
 * the same ids with different objects give false and keep the old objects. Example:
 * enabledPurposes holds {a} and the new set yields {a, b}; the test fails on the first line, and
 * every map, even the unchanged ones, is cleared and refilled.
 */
@Synchronized
internal fun ConsentToken.applySets(
    enabledPurposes: Set<InternalPurpose>?,
    disabledPurposes: Set<InternalPurpose>?,
    enabledLegitimatePurposes: Set<InternalPurpose>?,
    disabledLegitimatePurposes: Set<InternalPurpose>?,
    enabledVendors: Set<InternalVendor>?,
    disabledVendors: Set<InternalVendor>?,
    enabledLegIntVendors: Set<InternalVendor>?,
    disabledLegIntVendors: Set<InternalVendor>?): Boolean {
    // Apply only if changes have occurred
    if (this.enabledPurposes.keys != enabledPurposes?.let { it.getPurposeIds() }
        || this.disabledPurposes.keys != disabledPurposes?.let { it.getPurposeIds() }
        || this.enabledLegitimatePurposes.keys != enabledLegitimatePurposes?.let { it.getPurposeIds() }
        || this.disabledLegitimatePurposes.keys != disabledLegitimatePurposes?.let { it.getPurposeIds() }
        || this.enabledVendors.keys != enabledVendors?.let { it.toIdSet() }
        || this.disabledVendors.keys != disabledVendors?.let { it.toIdSet() }
        || this.enabledLegitimateVendors.keys != enabledLegIntVendors?.let { it.toIdSet() }
        || this.disabledLegitimateVendors.keys != disabledLegIntVendors?.let { it.toIdSet() }
    ) {
        // Replace the current choices with the new ones
        this.enabledPurposes.replaceContent(enabledPurposes?.map { it.id to it })
        // In each of these calls, items that share an id collapse into one entry, and the last one
        // put wins.
        this.disabledPurposes.replaceContent(disabledPurposes?.map { it.id to it })
        this.enabledLegitimatePurposes.replaceContent(enabledLegitimatePurposes?.map { it.id to it })
        this.disabledLegitimatePurposes.replaceContent(disabledLegitimatePurposes?.map { it.id to it })
        this.enabledVendors.replaceContent(enabledVendors?.map { it.id to it })
        this.disabledVendors.replaceContent(disabledVendors?.map { it.id to it })
        this.enabledLegitimateVendors.replaceContent(enabledLegIntVendors?.map { it.id to it })
        this.disabledLegitimateVendors.replaceContent(disabledLegIntVendors?.map { it.id to it })
        return true
    }

    return false
}

/**
 * copy keeps every other field of the token as it is, while each of the eight maps becomes a new
 * mutable map, so a later applySets on either token leaves the other's maps alone; the purpose and
 * vendor objects inside are shared, not copied.
 */
internal val ConsentToken.deepCopy: ConsentToken
    @Synchronized
    get() {
        return copy(
            enabledPurposes = enabledPurposes.toMutableMap(),
            disabledPurposes = disabledPurposes.toMutableMap(),
            enabledLegitimatePurposes = enabledLegitimatePurposes.toMutableMap(),
            disabledLegitimatePurposes = disabledLegitimatePurposes.toMutableMap(),
            enabledVendors = enabledVendors.toMutableMap(),
            disabledVendors = disabledVendors.toMutableMap(),
            enabledLegitimateVendors = enabledLegitimateVendors.toMutableMap(),
            disabledLegitimateVendors = disabledLegitimateVendors.toMutableMap(),
        )
    }

// Clears the map and fills it with the given pairs, if any
private fun <K, V> MutableMap<in K, in V>.replaceContent(pairs: Iterable<Pair<K, V>>?) {
    // clear runs even for null, so a null argument leaves the map empty; putAll lets a later pair
    // overwrite an earlier one that has the same key.
    clear()
    if (pairs != null) {
        putAll(pairs)
    }
}

@Synchronized
internal fun ConsentToken.legitimatePurposeStatus(purposeId: String?): ConsentStatus {
    // Enabled is checked first, so an id present in both maps reports ENABLE, and an id in neither
    // gives UNKNOWN; the other status lookups below keep the same order.
    return if (enabledLegitimatePurposes.containsKey(purposeId)) {
        ConsentStatus.ENABLE
    } else if (disabledLegitimatePurposes.containsKey(purposeId)) {
        ConsentStatus.DISABLE
    } else {
        ConsentStatus.UNKNOWN
    }
}

@Synchronized
internal fun ConsentToken.purposeStatusById(purposeId: String?): ConsentStatus {
    return if (enabledPurposes.containsKey(purposeId)) {
        ConsentStatus.ENABLE
    } else if (disabledPurposes.containsKey(purposeId)) {
        ConsentStatus.DISABLE
    } else {
        ConsentStatus.UNKNOWN
    }
}

@Synchronized
internal fun ConsentToken.vendorStatusById(vendorId: String?): ConsentStatus {
    // Vendor membership goes through containsVendor rather than containsKey, unlike the purpose
    // lookups above.
    return if (enabledVendors.containsVendor(vendorId)) {
        ConsentStatus.ENABLE
    } else if (disabledVendors.containsVendor(vendorId)) {
        ConsentStatus.DISABLE
    } else {
        ConsentStatus.UNKNOWN
    }
}

@Synchronized
internal fun ConsentToken.vendorStatus(vendor: InternalVendor): ConsentStatus {
    return vendorStatusById(vendor.id)
}

@Synchronized
internal fun ConsentToken.legitimateVendorStatusById(vendorId: String?): ConsentStatus {
    return if (enabledLegitimateVendors.containsVendor(vendorId)) {
        ConsentStatus.ENABLE
    } else if (disabledLegitimateVendors.containsVendor(vendorId)) {
        ConsentStatus.DISABLE
    } else {
        ConsentStatus.UNKNOWN
    }
}

@Synchronized
internal fun ConsentToken.legitimateVendorStatus(vendor: InternalVendor?): ConsentStatus {
    // A null vendor passes a null id through to the lookup instead of failing here.
    return legitimateVendorStatusById(vendor?.id)
}
