/*
 * Watches network connectivity and tells registered listeners when a Wi-Fi, cellular or Ethernet
 * network is usable. Constructing the monitor fetches the system ConnectivityManager and registers
 * a network callback right away. Each capability change that finds a connected active network
 * notifies every listener in the copy-on-write set. isConnected inspects the active network's
 * transports and also gates those notifications.
 */
package io.didomi.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.concurrent.CopyOnWriteArraySet

internal open class ConnectivityMonitor(context: Context) {

    /**
     * Resolved on first use, which the init block triggers at construction. A null service makes
     * registration a no-op and isConnected return false.
     */
    private val connectivityManagerLazy = lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }
    private val connectivityManager: ConnectivityManager?
        get() = connectivityManagerLazy.value

    /**
     * Duplicate registrations are ignored, and listeners can be added or removed while a
     * notification pass iterates.
     */
    open val listeners: CopyOnWriteArraySet<ConnectivityListener> = CopyOnWriteArraySet()

    private val connectivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION && isConnected()) {
                listeners.toList().forEach {
                    it.onConnectionChanged()
                }
            }
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onUnavailable() {
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            // Capabilities can change several times for one network, so listeners may be called
            // repeatedly. Calls happen only while the active network is connected, and losing a
            // network notifies nobody.
            if (isConnected()) {
                listeners.toList().forEach {
                    it.onConnectionChanged()
                }
            }
        }

        override fun onLost(network: Network) {
        }
    }

    init {
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .build(),
            networkCallback
        )
    }

    open fun addListener(listener: ConnectivityListener) = listeners.add(listener)

    open fun removeListener(listener: ConnectivityListener) = listeners.remove(listener)

    /**
     * Returns false when the manager or the active network's capabilities are missing, so having
     * no active network counts as offline. A network with only some other transport, such as
     * Bluetooth, also reports false.
     */
    open fun isConnected(): Boolean {
        return connectivityManager?.run {
            val networkCapabilities = getNetworkCapabilities(activeNetwork); if (networkCapabilities == null) false else (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
        } ?: false
    }
}
