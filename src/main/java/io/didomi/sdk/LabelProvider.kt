/*
 * Declares a contract for types that expose a read-only string label.
 */
package io.didomi.sdk

internal interface LabelProvider {
    val label: String
}
