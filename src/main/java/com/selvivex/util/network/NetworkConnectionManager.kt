/*
 * Contract for watching connectivity: start and stop listening, read state as a Flow, or check it
 * once.
 */
package com.selvivex.util.network

import kotlinx.coroutines.flow.Flow

interface NetworkConnectionManager {
    fun startListenNetworkState()
    fun stopListenNetworkState()
    fun isNetworkConnectedFlow(): Flow<Boolean>
    fun isNetworkConnected(): Boolean
}
