/*
 * Declares a callback with one primary and one secondary action.
 */
package io.didomi.sdk

internal interface ActionListener {
    fun onPrimaryAction()

    fun onSecondaryAction()
}
