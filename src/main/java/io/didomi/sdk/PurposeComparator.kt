package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.purpose.common.model.PurposeCategory

/**
 * Orders purposes as the preferences' categories list them (a purpose entry, or a purpose inside a
 * category); purposes no category names come last, in their previous order.
 */
internal class PurposeComparator(categories: List<PurposeCategory>) : Comparator<InternalPurpose> {
    private val order: List<String> = categories.flatMap { category ->
        listOf(category.purposeId) + category.children.map { it.purposeId }
    }.filter { it.isNotBlank() }

    private fun position(purpose: InternalPurpose): Int =
        order.indexOf(purpose.id).takeIf { it >= 0 } ?: Int.MAX_VALUE

    override fun compare(o1: InternalPurpose, o2: InternalPurpose): Int = position(o1).compareTo(position(o2))
}
