package io.didomi.sdk

/**
 * Maps IAB purpose IDs to purpose IDs, building the lookup maps first if needed.
 */
internal fun LanguageConfiguration.getPurposeIds(iabPurposeIds: List<String>?): List<String> {
    // The lookup maps are built lazily on the first call.
    ensureMappings()
    // Null input gives an empty list, and IDs without a mapping are dropped. With ["1", "99"] and
    // only "1" mapped, one purpose ID is returned.
    return iabPurposeIds
        ?.filter { defaultCountries.containsKey(it) }
        ?.mapNotNull { defaultCountries[it] }
        .orEmpty()
        .toList()
}

/**
 * Fills both IAB ID / purpose ID maps from the purposes having an IAB ID, when both maps are empty.
 */
private fun LanguageConfiguration.ensureMappings() {
    // The maps are filled only when both are empty. If either already has entries, nothing is
    // added.
    if (defaultCountries.isEmpty() && fallbackCodes.isEmpty()) {
        purposes.filter { !it.iabId.isNullOrBlank() }.forEach { purpose ->
            purpose.iabId?.let { iab ->
                defaultCountries[iab] = purpose.id
                fallbackCodes[purpose.id] = iab
            }
        }
    }
}
