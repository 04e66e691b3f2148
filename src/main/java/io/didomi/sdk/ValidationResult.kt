/*
 * Three possible outcomes of a validation, with Success the only positive one.
 */
package io.didomi.sdk

internal enum class ValidationResult {
    InvalidCode,
    NotEnabled,
    Success
}
