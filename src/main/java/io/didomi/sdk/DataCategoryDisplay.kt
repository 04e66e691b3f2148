package io.didomi.sdk

/**
 * A data class that links a data category with its title and description that should be
 * displayed onscreen
 */
internal data class DataCategoryDisplay(val title: String, val description: String)
