/*
 * Hands out the shared ApiServiceImpl and the in-memory store as singletons, while
 * createDataHolder builds a new encrypted persistent store.
 */
package com.valtalia.nativesearchkit

import android.app.Application
import com.valtalia.enews.network.ApiService
import com.valtalia.enews.network.ApiServiceImpl

internal object DataHolderProvider {
    fun getApiService(): ApiService {
        return ApiServiceImpl
    }

    fun getDataHolder(): DataHolder {
        return InMemoryDataHolder
    }

    /**
     * Each call constructs another PersistentDataHolder, which opens the encrypted preferences
     * file again.
     */
    fun createDataHolder(application: Application): DataHolder {
        return PersistentDataHolder(application)
    }
}
