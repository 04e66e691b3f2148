/*
 * Callback pair reporting whether a cache load succeeded or failed.
 */
package io.didomi.sdk

interface CacheStateListener {
    fun onCacheLoaded()
    fun onCacheFailed()
}
