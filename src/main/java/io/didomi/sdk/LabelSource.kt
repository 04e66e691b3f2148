package io.didomi.sdk

/**
 * Provides four text labels.
 */
internal interface LabelSource {
    /**
     * Implementations must provide all four labels as non-null strings.
     */
    val primaryLabel: String

    val secondaryLabel: String

    val tertiaryLabel: String

    val quaternaryLabel: String?
}
