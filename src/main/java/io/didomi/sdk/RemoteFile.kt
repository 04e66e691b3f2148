package io.didomi.sdk

/**
 * A file the SDK downloads (configuration, vendor list, translations, disclosures), with how it is
 * cached and which bundled asset stands in when it cannot be had.
 *
 * @param cacheId name of the cache file (no cache when null)
 * @param cacheDuration seconds a cached copy stays fresh
 * @param fallbackFileUrl asset read when neither the network nor the cache gives the file
 * @param cacheKillSwitch refresh the cache even when it is fresh
 * @param titleDownloadGraceTimeInMs how long to wait for the download (0: no wait, use the cache)
 * @param isCancellable keep waiting without limit (remote-only files with no timeout)
 */
internal class RemoteFile(
    val url: String?,
    isMandatory: Boolean,
    cacheId: String?,
    cacheDuration: Long,
    fallbackFileUrl: String?,
    cacheKillSwitch: Boolean = false,
    titleDownloadGraceTimeInMs: Long = 0L,
    isCancellable: Boolean = false
) {
    constructor(url: String?, isMandatoryReady: Boolean, name: String?, validityInSeconds: Long, filename: String?, delay: Long) :
        this(url, isMandatoryReady, name, validityInSeconds, filename, titleDownloadGraceTimeInMs = delay)

    val shouldRetryOnFailure = isMandatory
    val fileName = cacheId
    val preferenceKey = "Didomi_Cache_Date_$cacheId"
    val cacheDurationSeconds = cacheDuration
    val assetFileName = fallbackFileUrl
    val isForceRefresh = cacheKillSwitch
    val timeoutMillis = titleDownloadGraceTimeInMs
    val isUnlimited = isCancellable
    val isJson = true

    val isRemoteEnabled: Boolean
        get() = !url.isNullOrBlank()

    val isCacheEnabled = cacheId != null && cacheDuration > 0

    /**
     * The downloaded content, set by [RemoteFileCallback].
     */
    @Volatile
    var content: String? = null

    /**
     * Set when the file is downloaded again after the SDK became ready.
     */
    var refreshed = false
}
