/*
 * Holds a StateFlow of whether the default network offers internet access. The value is read at
 * construction and again at each start of listening. While the callback is registered, onAvailable
 * and onLost keep it current. The listening flag turns repeated start or stop calls into no-ops.
 */
package com.selvivex.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the default network through ConnectivityManager while listening (between
 * startListenNetworkState and stopListenNetworkState).
 */
class NetworkConnectionManagerImpl(context: Context) : NetworkConnectionManager {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Must stay below connectivityManager, because properties initialise in order and
     * isNetworkConnected reads it.
     */
    private val connected = MutableStateFlow(isNetworkConnected())

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            connected.value = true
        }

        override fun onLost(network: Network) {
            // Rechecks instead of writing false, since another network may already be active.
            connected.value = isNetworkConnected()
        }
    }

    private var listening = false

    override fun startListenNetworkState() {
        if (listening) return
        listening = true
        // Refreshes the value, which goes stale while nothing is listening.
        connected.value = isNetworkConnected()
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun stopListenNetworkState() {
        if (!listening) return
        listening = false
        connectivityManager.unregisterNetworkCallback(callback)
    }

    override fun isNetworkConnectedFlow(): Flow<Boolean> = connected.asStateFlow()

    /**
     * No active network, no capabilities, or no INTERNET capability each give false.
     */
    override fun isNetworkConnected(): Boolean =
        connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
