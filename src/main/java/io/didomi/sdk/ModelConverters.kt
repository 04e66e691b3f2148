/*
 * Converts ConsentItem records into the SDK's purpose, special feature, special purpose, data
 * category and feature models. Each single-item converter turns a null id, name or description
 * into an empty string. The two collection converters map each item in turn and keep the input
 * order.
 */
package io.didomi.sdk

import io.didomi.sdk.models.DataCategory
import io.didomi.sdk.models.Feature
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.SpecialFeature
import io.didomi.sdk.models.SpecialPurpose

/**
 * Transform a list of `ConsentItem` to a list of `InternalPurpose`
 */
internal fun Collection<ConsentItem>.toInternalPurposes(): List<InternalPurpose> {
    return map { it.toInternalPurpose() }
}

internal fun Collection<ConsentItem>.toSpecialFeatures(): List<SpecialFeature> {
    return map { it.toSpecialFeature() }
}

internal fun ConsentItem.toInternalPurpose(): InternalPurpose {
    // Only this converter trims the name, description, policy URL and each illustration. A null
    // policy URL becomes empty, and a null isLegitimate counts as not legitimate interest.
    return InternalPurpose(
        id.orEmpty(),
        iabId,
        name?.trim().orEmpty(),
        description?.trim().orEmpty(),
        policyUrl?.trim().orEmpty(),
        illustrations?.map { it.trim() },
        isLegitimateInterest = isLegitimate == true
    )
}

internal fun ConsentItem.toSpecialFeature(): SpecialFeature {
    // Unlike toInternalPurpose, this passes policyUrl and illustrations through untrimmed, and
    // they may stay null.
    return SpecialFeature(id.orEmpty(), iabId, name.orEmpty(), description.orEmpty(), policyUrl, illustrations)
}

internal fun ConsentItem.toSpecialPurpose(): SpecialPurpose {
    return SpecialPurpose(id.orEmpty(), iabId, name.orEmpty(), description.orEmpty(), policyUrl, illustrations)
}

internal fun ConsentItem.toDataCategory(): DataCategory {
    return DataCategory(id.orEmpty(), name.orEmpty(), description.orEmpty())
}

internal fun ConsentItem.toFeature(): Feature {
    return Feature(id.orEmpty(), iabId, name.orEmpty(), description.orEmpty(), policyUrl, illustrations)
}
