/*
 * Supplies a constant label through LabelProvider; every read returns KEY.
 */
package io.didomi.sdk

internal object SaveEventTag : LabelProvider {
    private const val KEY = "save_11a80ec3"
    override val label: String
        get() = KEY
}
