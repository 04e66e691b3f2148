/*
 * Single-method callback that ConnectivityMonitor invokes when a connected network's state
 * changes.
 */
package io.didomi.sdk

internal fun interface ConnectivityListener {
    fun onConnectionChanged()
}
