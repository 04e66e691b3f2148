/*
 * Extension helpers over purpose collections. They pull IAB and namespace IDs out of purposes,
 * check membership and remove by purpose id, and sort purposes by name. They also merge special
 * features into a purpose map and add a vendor's special features as consent purposes. Membership
 * checks and removal compare the id field, not object equality.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.models.SpecialFeature
import java.text.Normalizer

internal fun Collection<InternalPurpose>.getPurposeIds(): Set<String> {
    return map { it.id }.toSet()
}

/**
 * An IAB id that is not numeric, such as "x", makes toInt throw; the error is logged and the entry
 * is dropped. For example, "1", "x", "1" gives [1], because distinct keeps the first occurrence in
 * its original order.
 */
internal fun Iterable<InternalPurpose>.getIabIds(): List<Int> {
    return mapNotNull {
        try {
            it.iabId?.toInt()
        } catch (ex: Exception) {
            Log.e("Invalid IAB purpose ID \"${it.iabId}\" cannot be converted to an integer", ex)
            null
        }
    }.distinct()
}

/**
 * Only purposes whose namespaces is a DataProcessingNamespaces with a non-null pub contribute.
 */
internal fun Iterable<InternalPurpose>.getNamespacePubIds(): List<Int> {
    return mapNotNull { (it.namespaces as? DataProcessingNamespaces)?.pub }.distinct()
}

internal fun Collection<InternalPurpose>.isPurposeIdInArray(purposeId: String?): Boolean {
    if (isEmpty()) {
        return false
    }
    forEach { p ->
        if (p.id == purposeId) {
            return true
        }
    }
    return false
}

internal fun Collection<InternalPurpose>.isPurposeInArray(purpose: InternalPurpose?): Boolean {
    return isPurposeIdInArray(purpose?.id)
}

/**
 * Removes only the first element with a matching id; returns false when none is found.
 */
internal fun MutableCollection<InternalPurpose>.removePurpose(purpose: InternalPurpose): Boolean {
    return find {
        it.id == purpose.id }?.let {
        remove(it)
    } == true
}

/**
 * NFD splits accented letters into a base letter plus a combining mark, so "É" starts with "E" and
 * sorts next to it.
 */
internal fun MutableList<InternalPurpose>.sortPurposes() {
    if (size > 1) {
        sortWith { o1, o2 ->
            compareValues(
                Normalizer.normalize(o1.name, Normalizer.Form.NFD),
                Normalizer.normalize(o2.name, Normalizer.Form.NFD)
            )
        }
    }
}

internal fun Map<String, InternalPurpose>.mergeSpecialFeatures(
    specialFeatures: Collection<SpecialFeature>
): Map<String, InternalPurpose> {
    // On duplicate keys the right-hand map wins, so a special feature replaces a purpose with the
    // same id in the returned map.
    return this + specialFeatures.associate {
        it.id to it.toInternalPurpose()
    }
}

internal fun Collection<InternalPurpose>.enableSpecialFeatures(
    availablePurposes: Map<String, InternalPurpose>,
    vendor: InternalVendor
): MutableSet<InternalPurpose> {
    // Add the vendor's special features as internal purposes with consent enabled
    return toMutableSet().apply {
        vendor.specialFeatureIds.forEach { specialFeatureId ->
            availablePurposes.values.firstOrNull {
                it.isSpecialFeature && it.iabId == specialFeatureId
            }?.let {
                // This mutates the purpose object stored in availablePurposes, so the change is
                // seen by every holder of that map.
                it.isConsent = true
                if (vendor.isIabVendor) {
                    it.iabConsentRequired = true
                }
                this.add(it)
            }
        }
    }
}

internal fun InternalPurpose.toPurpose(): Purpose {
    return Purpose(id, name, description)
}
