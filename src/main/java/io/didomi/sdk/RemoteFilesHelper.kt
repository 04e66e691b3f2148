package io.didomi.sdk

import android.content.Context
import android.content.res.AssetManager
import androidx.preference.PreferenceManager
import java.io.File
import java.io.IOException
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads remote files with a cache and an asset fallback. Several paths block the calling thread
 * with Thread.sleep or lock.wait while waiting on the network.
 */
internal open class RemoteFilesHelper (
    context: Context,
    private val connectivityHelper: ConnectivityMonitor,
    private val httpRequestHelper: HttpClient,
    private val coroutineDispatcher: CoroutineDispatcher
) : ConnectivityListener {

    open val didomi: Didomi by lazy { Didomi.getInstance() }
    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val assetManager = context.assets
    private val filesDirPath = context.filesDir.absolutePath

    /**
     * With the defaults, awaitRemoteCache sleeps at most 5 times for 5 seconds each, so 25 seconds
     * on top of the requests themselves.
     */
    @Suppress("PropertyName")
    internal open val MAX_RETRIES: Int
        get() = 5
    @Suppress("PropertyName")
    internal open val RETRY_DELAY: Long
        get() = 5 * SECOND
    private val lock = Object()

    /**
     * Does nothing unless the file is both remote-enabled and cache-enabled. cacheDate stays 0
     * when no readable cache exists, and that 0 is passed on to the HTTP call.
     */
    open fun refreshCacheIfStale(cacheFilePath: String, remoteFile: RemoteFile) {
        if (!remoteFile.isRemoteEnabled || !remoteFile.isCacheEnabled) {
            return
        }
        val cacheFile = getCacheFile(cacheFilePath, remoteFile)
        var cacheDate = 0L
        if (cacheFile != null && cacheFile.canRead()) {
            // Integer division truncates. For example, a write 1,800,000 ms ago gives 1800 s,
            // which is still fresh when cacheDurationSeconds is 3600.
            cacheDate = sharedPreferences.getLong(remoteFile.preferenceKey, 0L)
            // The cache is still fresh, nothing to refresh
            if ((System.currentTimeMillis() - cacheDate) / SECOND < remoteFile.cacheDurationSeconds) {
                return
            }
        } else {
            Log.e("Cache file is not readable ($cacheFilePath)")
        }
        // When true, the fetch runs now on this thread. Otherwise it waits for Didomi to be ready
        // and runs on coroutineDispatcher.
        if (shouldRefreshCache(remoteFile, cacheFilePath)) {
            updateCacheFile(cacheFilePath, remoteFile, cacheDate)
        } else {
            scheduleCacheRefresh(cacheFilePath, remoteFile, cacheDate)
        }
    }

    /**
     * Listener for connectivity manager
     * We wait for the connection to be up to start the remote file download
     */
    override fun onConnectionChanged() {
        // Synchronize so the thread waiting for the lock resumes when we release it
        synchronized(lock) {
            // Remove listener and notify locked threads
            connectivityHelper.removeListener(this)
            // notify wakes only one waiting thread. Removing the listener first means each
            // connectivity change is handled once per wait.
            lock.notify()
        }
    }

    /**
     * Return the content associated with a remote file
     * It tries cache first, then remote, and falls back to assets if remote failed / not reachable
     * @param remoteFile Remote file to fetch
     */
    open fun loadRemoteContent(remoteFile: RemoteFile): String? {
        // With no URL, neither the cache nor the network is used, only the bundled asset.
        if (remoteFile.url.isNullOrBlank()) {
            return readAssetFallback(assetManager, remoteFile)
        }
        val cacheFilePath = getCacheFilePath(remoteFile)

        // If we want to cache the value
        if (remoteFile.isCacheEnabled) {
            // Refresh the cache if it is stale
            refreshCacheIfStale(cacheFilePath, remoteFile)
        }
        else {
            // If we don't want a cache: try to get remote content
            val remoteJson = requestRemoteContent(remoteFile, 0L, 0L, false)
            if (remoteJson != null) {
                return remoteJson
            }
        }

        // When the cache is disabled, readCacheFile returns null, so a failed request goes
        // straight to the asset.
        return readCacheFile(cacheFilePath, remoteFile) ?: readAssetFallback(assetManager, remoteFile)
    }

    /**
     * @param cacheFilePath The path for the cached file
     * @param remoteFile The remote file that is associated with the file
     * @return The file or null in case of error
     */
    open fun getCacheFile(cacheFilePath: String, remoteFile: RemoteFile): File? {
        // Returns null for a cache-disabled file even if a file exists at the path.
        if (remoteFile.isCacheEnabled) {
            val file = File(cacheFilePath)
            if (file.exists()) {
                return file
            }
        }
        return null
    }

    /**
     * Write the cache file for a remote file
     * @param cacheFilePath The path for the cached file
     * @param remoteFile The remote file that is associated with the file
     * @param content The content to write to file
     */
    open fun writeCacheFile(cacheFilePath: String, remoteFile: RemoteFile, content: String) {
        if (!remoteFile.isCacheEnabled) {
            return
        }
        // The file is written before the timestamp. If writeText throws, the timestamp is not
        // updated and the exception reaches the caller.
        File(cacheFilePath).writeText(content)
        // Save the cache time
        val sharedPreferencesEditor = sharedPreferences.edit()
        sharedPreferencesEditor.putLong(remoteFile.preferenceKey, System.currentTimeMillis())
        sharedPreferencesEditor.apply()
    }

    /**
     * Read the cache file for a remote file
     * @param cacheFilePath The path for the cached file
     * @param remoteFile The remote file that is associated with the file
     * @return The content of the file or null in case of error
     */
    open fun readCacheFile(cacheFilePath: String, remoteFile: RemoteFile): String? {
        return getCacheFile(cacheFilePath, remoteFile)?.readText()
    }

    /**
     * Can be negative. For example, a 10000 ms timeout started 12000 ms ago gives -2000.
     */
    private fun getRemainingTimeout(remoteFile: RemoteFile, startTime: Long): Long = remoteFile.timeoutMillis - (System.currentTimeMillis() - startTime)

    /**
     * Any exception from getting the instance or registering the callback is logged, and the
     * refresh is then dropped.
     */
    private fun scheduleCacheRefresh(cacheFilePath: String, remoteFile: RemoteFile, cacheDate: Long) {
        // If we cannot access Didomi instance and it's too early, we scheduled a cache refresh on ready !
        try {
            didomi.onReady {
                CoroutineScope(coroutineDispatcher).launch {
                    // For all remote files, refresh by updating cache file
                    remoteFile.refreshed = true
                    updateCacheFile(cacheFilePath, remoteFile, cacheDate)
                }
            }
        } catch (e: Exception) {
            Log.e("Error while requesting cache refresh: ${e.message}", e)
        }
    }

    /**
     * Read fallback file from assets
     * @param assetManager [AssetManager] to access the file
     * @param remoteFile The remote file whose fallback we want
     *
     * @return the content of the file as a [String] or null in case of error
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal open fun readAssetFallback(assetManager: AssetManager, remoteFile: RemoteFile): String? {
        // Returns null when no asset name is set or the asset cannot be read.
        val assetFileName = remoteFile.assetFileName
        if (assetFileName.isNullOrBlank()) {
            Log.d("No fallback available")
            return null
        }

        return try {
            assetManager.open(assetFileName).reader().use {
                it.readText()
            }
        } catch (e: IOException) {
            Log.e("Unable to read the content of the file assets/$assetFileName", e)
            null
        }
    }

    /**
     * Called from RemoteFileCallback.onError and blocks that thread. It stops once content
     * arrives, MAX_RETRIES is reached, or no more than RETRY_DELAY remains. For example, with a
     * 12000 ms timeout started 3000 ms ago, 9000 ms remain, so it sleeps and retries once; about
     * 4000 ms then remain and it stops.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal fun awaitRemoteCache(remoteFile: RemoteFile, cacheDate: Long, startTime: Long) {
        // We will retry to download only if it makes sense, given the defined limits
        var retryCount = 0
        // Do not retry again if we exceed the maximum number of retries
        // or if the remaining timeout is less than the interval we need to wait
        while (remoteFile.content == null && retryCount < MAX_RETRIES && isRetryNeeded(remoteFile, startTime, true)) {
            try {
                // An interrupt cuts the sleep short and the retry happens at once. Catching the
                // exception clears the thread's interrupt flag.
                Thread.sleep(RETRY_DELAY)
            } catch (e: InterruptedException) {
                Log.e("Error while waiting to update cache", e)
            }
            // Relaunch request without retry on failure,
            // as retries are handled by this loop
            Log.d("Retrying to update cache after ${System.currentTimeMillis() - startTime}ms")
            // retryOnFailure is false here so that an error does not start a nested retry loop.
            requestRemoteContent(remoteFile, cacheDate, startTime,false)
            retryCount ++
        }
        // All retries done, check response
        if (remoteFile.content.isNullOrBlank() && !remoteFile.isUnlimited) {
            // Fallback to cache refresh if no remote content is found
            scheduleCacheRefresh(getCacheFilePath(remoteFile), remoteFile, cacheDate)
        }
    }

    /**
     * A startTime of 0 makes requestRemoteContent start the timeout budget now.
     */
    internal open fun fetchRemoteContent(remoteFile: RemoteFile, cacheDate: Long): String? {
        return requestRemoteContent(remoteFile, cacheDate, 0L, remoteFile.shouldRetryOnFailure)
    }

    /**
     * Two RemoteFiles with the same fileName share one cache file.
     */
    private fun getCacheFilePath(remoteFile: RemoteFile): String = filesDirPath + File.separator + remoteFile.fileName

    private fun requestRemoteContent(remoteFile: RemoteFile, cacheDate: Long, startTime: Long, retryOnFailure: Boolean): String? {
        if (remoteFile.url.isNullOrBlank()) {
            return null
        }
        val remoteUrl: String = remoteFile.url as String
        // Retries pass the original startTime, so all attempts share one timeout budget.
        val effectiveStartTime = when {
            startTime > 0 -> startTime
            else -> System.currentTimeMillis()
        }
        if (!connectivityHelper.isConnected()) {
            // Connection is not established
            return if (retryOnFailure) {
                // We add a listener to load remote file as soon as connection is established
                fetchWithConnectivityWait(remoteFile, cacheDate, effectiveStartTime)
            } else {
                null
            }
        }
        // DOWNLOAD_TIMEOUT applies to unlimited files and files with no timeout. Otherwise the
        // remaining budget is capped at 30000 ms. For example, a 45000 ms timeout with 20000 ms
        // elapsed gives min(25000, 30000) = 25000.
        var timeout = DOWNLOAD_TIMEOUT
        if (!remoteFile.isUnlimited && remoteFile.timeoutMillis != 0L) {
            // Cap the timeout at 30 seconds per call
            timeout = min(getRemainingTimeout(remoteFile, effectiveStartTime).toInt(), DOWNLOAD_TIMEOUT)
            if (timeout < 0) {
                return null
            }
        }
        val responseListener = RemoteFileCallback(remoteFile, retryOnFailure, this, cacheDate, effectiveStartTime)
        // Download the remote file
        httpRequestHelper.get(remoteUrl, responseListener, timeout, cacheDate)
        // The result is read from remoteFile.content right after get, so only content the callback
        // set before get returned is seen here.
        val remoteContent = remoteFile.content
        if (!remoteContent.isNullOrBlank()) {
            return remoteFile.content
        }

        return null
    }

    /**
     * True means fetch synchronously now. A file with timeoutMillis 0 that is not unlimited is
     * refreshed synchronously only when isForceRefresh is set.
     */
    private fun shouldRefreshCache(remoteFile: RemoteFile, cacheFilePath: String): Boolean {
        return when {
            remoteFile.isForceRefresh -> {
                // If the update is forced, always refresh
                true
            }
            remoteFile.timeoutMillis != 0L || remoteFile.isUnlimited -> {
                // If we have a timeout or unlimited wait, let's update cache before getting the remote file
                // as we will wait till it is ready (or fail) to get the file
                isCacheMissing(remoteFile, cacheFilePath)
            }
            else -> {
                false
            }
        }
    }

    /**
     * Blocks until connectivity returns or the remaining timeout runs out. A computed timeout of 0
     * means waiting with no limit.
     */
    private fun fetchWithConnectivityWait(remoteFile: RemoteFile, cacheDate: Long, startTime: Long): String? {
        // Check in agreement with remote file options if we wait for connection to download the file or not
        // Retrieve configured timeout as delay to wait at most for connection
        val oldTimeout = remoteFile.timeoutMillis
        val timeout: Long =
            if  (!remoteFile.isUnlimited && oldTimeout > 0) {
                // Compute the remaining timeout for this file
                getRemainingTimeout(remoteFile, startTime)
            } else {
                // Else wait without timeout as we have "unlimited" or no timeout configured
                0L
            }
        // A negative remaining time skips the wait entirely.
        if (timeout >= 0L) {
            // Synchronize on lock so listener starts only when we begin to wait
            synchronized(lock) {
                // Launch listener, to be notified when connection is established and below code can proceed
                if (!connectivityHelper.isConnected()) {
                    try {
                        connectivityHelper.addListener(this)
                        // Wait until we are notified or the timeout expires
                        if (timeout > 0L) {
                            lock.wait(timeout)
                        } else {
                            lock.wait()
                        }
                    } catch (ex: InterruptedException) {
                        ex.printStackTrace()
                        // On interrupt, the listener is removed here because onConnectionChanged
                        // will not run for this wait.
                        connectivityHelper.removeListener(this)
                    }
                }
            }
        }
        val cacheFilePath = getCacheFilePath(remoteFile)

        // This also proceeds after a wait that timed out, as long as some budget remains.
        if (isRetryNeeded(remoteFile, startTime, false)) {
            Log.d("Connection retrieved, trying to update cache after ${System.currentTimeMillis() - startTime}ms")
            // Connection is up and our timeout is not reached: try to update cache
            // Retry on failure only while the configured timeout is not reached
            requestRemoteContent(remoteFile, cacheDate, startTime, oldTimeout > System.currentTimeMillis() - startTime)
        }
        // If we have remote content, return it
        // If we don't, schedule a cache refresh
        val remoteContent = remoteFile.content
        return if (!remoteContent.isNullOrBlank()) {
            remoteFile.content
        } else {
            if (!remoteFile.isUnlimited) {
                scheduleCacheRefresh(cacheFilePath, remoteFile, cacheDate)
            }
            null
        }
    }

    /**
     * If cache for the remote file is enabled and missing
     * @param remoteFile The [RemoteFile] to evaluate
     * @param cacheFilePath The path to access the cache file
     */
    private fun isCacheMissing(remoteFile: RemoteFile, cacheFilePath: String): Boolean {
        return remoteFile.isCacheEnabled && getCacheFile(cacheFilePath, remoteFile) == null
    }

    private fun updateCacheFile(cacheFilePath: String, remoteFile: RemoteFile, cacheDate: Long) {
        val remoteJson = fetchRemoteContent(remoteFile, cacheDate)
        if (remoteJson.isNullOrBlank()) {
            Log.d("No remote content to update for ${remoteFile.url}")
            return
        }

        try {
            writeCacheFile(cacheFilePath, remoteFile, remoteJson)
        } catch (exception: Exception) {
            Log.e("Error while updating cache file $cacheFilePath", exception)
        }
    }

    /**
     * After an error, more than RETRY_DELAY must remain. For example, with 5000 ms delay, 6000 ms
     * remaining allows a retry and 5000 ms does not. Without an error, any positive remainder is
     * enough.
     */
    private fun isRetryNeeded(remoteFile: RemoteFile, startTime: Long, afterError: Boolean): Boolean {
        // If we issued a retry after a failure, we will consume some of our time
        // So we will wait only if we still have at least RETRY_DELAY remaining to perform next call
        // in order to take into account the delay we will spend doing this call
        // Otherwise, it is not needed to wait more than the call we just done
        val delay = if (afterError) RETRY_DELAY else 0L
        // In case the remaining timeout is not enough to do a long call (RETRY_DELAY for example)
        // there is no meaning to do this call (as it will last longer than the duration we have to wait)
        return remoteFile.isUnlimited || getRemainingTimeout(remoteFile, startTime) > delay
    }

    companion object {
        private const val SECOND: Long = 1000
        /**
         * In milliseconds, as an Int because that is the type passed to httpRequestHelper.get.
         */
        private const val DOWNLOAD_TIMEOUT = 30000
    }
}
