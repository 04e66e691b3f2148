/*
 * Overwrites DataProcessing text fields with translated values, matched by item ID.
 */
package io.didomi.sdk

internal fun DataProcessing.applyTranslation(
    translation: ConsentItem
) {
    // Only non-null translated fields replace current values, after trimming; policyUrl fills
    // descriptionLegal.
    translation.name?.let { name = it.trim() }
    translation.description?.let { description = it.trim() }
    translation.policyUrl?.let { descriptionLegal = it.trim() }
    translation.illustrations?.let { illustrations = it.map { illustration -> illustration.trim() } }
}

internal fun Set<DataProcessing>.applyTranslations(
    translations: Map<String, ConsentItem>
) {
    forEach { item ->
        translations[item.id]?.let {
            item.applyTranslation(it)
        }
    }
}
