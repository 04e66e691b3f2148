/*
 * Turns a special feature into an essential InternalPurpose, trimming its name and descriptions
 * and keeping its id and IAB id.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.SpecialFeature

internal fun SpecialFeature.toInternalPurpose(): InternalPurpose {
    return InternalPurpose(
        id = id,
        name = name.trim(),
        description = description.trim(),
        descriptionLegal = descriptionLegal?.trim(),
        isEssential = true,
        iabId = iabId
    )
}
