package io.didomi.sdk

/**
 * Enum representing text case transformations.
 *
 * - [NONE]: No transformation applied.
 * - [UPPER_CASE]: Convert the text to uppercase.
 * - [LOWER_CASE]: Convert the text to lowercase.
 */
internal enum class TextCase {
    /**
     * NONE leaves the text exactly as given, with no case conversion.
     */
    NONE,
    UPPER_CASE,
    LOWER_CASE,
}
