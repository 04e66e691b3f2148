/*
 * Cleans a purpose-category tree in place for display. Top-level entries and category children are
 * kept only if they are well formed and not already listed earlier; purposes must also be among
 * the available ids. First occurrences win because ids are recorded as the list is walked. The
 * receiver and each category's children are mutated, and a copy of the cleaned receiver is
 * returned.
 */
package io.didomi.sdk

import io.didomi.sdk.purpose.common.model.PurposeCategory

/**
 * Filter a category list by removing duplicated categories/purposes and empty
 * categories, based on the list of available purposes ids.
 */
internal fun MutableList<PurposeCategory>.filterPurposeCategories(availablePurposeIds: Set<String>): List<PurposeCategory> {
    // Top-level purposes and purposes inside categories share these ids, so a purpose listed once
    // is dropped from any later category or top-level position.
    val alreadyListedPurposesIds = mutableSetOf<String>()
    val alreadyListedCategoriesIds = mutableSetOf<String>()

    // Gather categories to hide
    val disabledCategories = mutableSetOf<PurposeCategory>()

    this.forEach { category ->
        val type = category.getPurposeType()

        // A true result marks the entry for removal. A category is dropped when its id is empty,
        // its purposeId is set, or its id was already listed; unknown types are always dropped.
        if (category.isListableCategory(
                alreadyListedCategoriesIds,
                alreadyListedPurposesIds,
                availablePurposeIds
            )
        ) {
            disabledCategories.add(category)
        } else {
            when (type) {
                PurposeCategory.Type.Purpose -> {
                    alreadyListedPurposesIds.add(category.purposeId)
                    // Interpret it as an empty category and clear all children
                    if (category.children.isNotEmpty()) {
                        // A top-level purpose entry never keeps children.
                        category.children.clear()
                    }
                }
                PurposeCategory.Type.Category -> {
                    alreadyListedCategoriesIds.add(category.id)
                    // Find disabled purposes inside the category
                    val disabledPurposes = mutableSetOf<PurposeCategory>()
                    // Children of Category or Unknown type are always removed, so categories stay
                    // one level deep.
                    category.children.forEach { purpose ->
                        if (purpose.isListablePurpose(alreadyListedPurposesIds, availablePurposeIds)) {
                            disabledPurposes.add(purpose)
                        } else {
                            alreadyListedPurposesIds.add(purpose.purposeId)
                        }
                    }

                    // Remove disabled purposes from the category
                    category.children.removeAll(disabledPurposes)

                    // Disable the category if last purpose is disabled
                    if (category.children.isEmpty()) {
                        // The emptied category's id stays recorded, so a later category with the
                        // same id is dropped too.
                        disabledCategories.add(category)
                    }
                }
                else -> {
                    // Ignore unknown type
                }
            }
        }
    }

    // Remove disabled categories from the list
    this.removeAll(disabledCategories)

    // Example: [purpose a, category c{a, b}, purpose b] with available {a, b} becomes [purpose a,
    // category c{b}]. The a inside c and the later top-level b are duplicates.
    return this.toList()
}

internal fun PurposeCategory.getPurposeType() =
    PurposeCategory.Type.fromValue(typeAsString)

private fun PurposeCategory.isListableCategory(
    alreadyListedCategoriesIds: Set<String>,
    alreadyListedPurposesIds: Set<String>,
    availablePurposeIds: Set<String>
) = when (getPurposeType()) {
    PurposeCategory.Type.Purpose -> isUnlistedPurpose(alreadyListedPurposesIds, availablePurposeIds)
    PurposeCategory.Type.Category -> id.isEmpty() || purposeId.isNotEmpty() || alreadyListedCategoriesIds.contains(id)
    PurposeCategory.Type.Unknown -> true
}

private fun PurposeCategory.isListablePurpose(
    alreadyListedPurposesIds: Set<String>,
    availablePurposeIds: Set<String>
) = when (getPurposeType()) {
    PurposeCategory.Type.Purpose -> isUnlistedPurpose(alreadyListedPurposesIds, availablePurposeIds)
    PurposeCategory.Type.Category, PurposeCategory.Type.Unknown -> true
}

/**
 * True means reject. A purpose is kept only with an empty id and a non-empty purposeId that is
 * available and not already listed.
 */
private fun PurposeCategory.isUnlistedPurpose(
    alreadyListedPurposesIds: Set<String>,
    availablePurposeIds: Set<String>
) =
    id.isNotEmpty() || purposeId.isEmpty() || alreadyListedPurposesIds.contains(purposeId) || !availablePurposeIds.contains(
        purposeId
    )
