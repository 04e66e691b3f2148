/*
 * Keeps one issue's download progress and metadata in memory and mirrors it to a state.json file
 * in the given directory. The constructor loads whichever keys that file holds, or creates it
 * holding an empty object. Setters change fields and then call persist, which rewrites the whole
 * file as a fresh snapshot. Getters expose the values through CCIIssueDataState. Fields are
 * volatile, but only the counter adjustments and persist are synchronized on the instance. A
 * JSONException during load or write sets the corrupted flag, and the next successful write clears
 * it.
 */
package com.valtalia.enews.model

import android.util.Log
import com.valtalia.enews.api.CCIIssueDataState
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.enews.util.FileBatchIO
import com.valtalia.enews.util.JsonFileBatchIO
import com.valtalia.enews.util.logger.TimberUtils
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

//region IssueDataState Class
class IssueDataState(pPath: String) : CCIIssueDataState {
    /* -- Persisted -- */
    @Volatile private var mLastUpdated: String = ""
    @Volatile private var _onlineArticleUrl: String = ""
    @Volatile private var _totalBytes: Long = 0
    @Volatile private var _totalNumberOfFiles: Int = 0
    @Volatile private var mIssueIdentifier: String = ""
    /**
     * Defaults to DOWNLOADED, so a new file, or one without a download_state key, makes
     * percentDownloaded report 100.
     */
    @Volatile private var _downloadState: IssueDownloadState = IssueDownloadState.DOWNLOADED
    @Volatile private var mCCIObjectsJsonUrl: String = ""
    @Volatile private var _downloadedBytes: Long = 0
    @Volatile private var _numberOfDownloadedFiles: Int = 0
    @Volatile private var _lockedFromAutoDelete = false
    @Volatile private var _timeWhenDownload: Long = 0
    /* -- Persisted -- */
    private val file: File
    /**
     * Not written to disk. It is set by a JSONException in init or persist and reset after a
     * successful read or write.
     */
    private var _dataCorrupted = false

    override val timestampWhenDownloaded: Long
        get() = _timeWhenDownload

    override val downloadState: IssueDownloadState
        get() = _downloadState
    fun setDownloadState(downloadState: IssueDownloadState) {
        // A repeated state returns early, so no file write happens.
        if (_downloadState == downloadState) return
        // SUSPENDED is only accepted while a download is in progress
        if ((downloadState != IssueDownloadState.SUSPENDED) || (_downloadState == IssueDownloadState.DOWNLOADING)) {
            // For example, DOWNLOADING to SUSPENDED is stored, but FAILED to SUSPENDED is ignored
            // and nothing is written.
            _downloadState = downloadState
            persist()
        }
    }
    val onlineArticleUrl: String get() = _onlineArticleUrl

    override val lockedFromAutoDelete: Boolean
        get() = _lockedFromAutoDelete

    override val issueIdentifier: String
        get() = mIssueIdentifier
    override val lastUpdatedDate: String
        get() = mLastUpdated
    override val cCIObjectsJsonUrl: String
        get() = mCCIObjectsJsonUrl
    override val percentDownloaded: Double
        get() {
            // Returns 100 whatever the counters say, even if removedUpdatedResourcesFileSize has
            // lowered the byte count.
            if (IssueDownloadState.DOWNLOADED == _downloadState) {
                return 100.0
            }

            val percentComplete: Double

            // The setting value "Files" picks file counts, and any other value picks bytes. For
            // example, 3 of 12 files or 512 of 2048 bytes both give 25.0.
            percentComplete = if (CCISettingsManager.INSTANCE.cciEmbedKitSettings.downloadProgressNotificationType == "Files") {
                // A zero total returns 0.0 instead of dividing, which would yield NaN or Infinity.
                if (_totalNumberOfFiles == 0) return 0.0
                _numberOfDownloadedFiles.toDouble() / _totalNumberOfFiles
            } else {
                if (_totalBytes == 0L) return 0.0
                _downloadedBytes.toDouble() / _totalBytes
            }

            // Not clamped, so downloaded counts above the total give more than 100.
            return 100.0 * percentComplete
        }
    override val numberOfDownloadedFiles: Int
        get() = _numberOfDownloadedFiles

    override val downloadedBytes: Long
        get() = _downloadedBytes

    override val totalBytes: Long
        get() = _totalBytes

    override val totalNumberOfFiles: Int
        get() = _totalNumberOfFiles

    override val isDataCorrupted: Boolean
        get() = _dataCorrupted
    //endregion
    //region Init
    init {
        // pPath must be an existing directory, or the createNewFile call below cannot create the
        // file.
        file = File(pPath, "state.json")
        if (file.exists()) {
            try {
                val json = JsonFileBatchIO.read(file)
                // Each key is optional, and a missing key leaves that field at its default, so
                // partial files still load.
                if (json.has(SERIALIZED_DOWNLOAD_STATE_KEY)) {
                    _downloadState = IssueDownloadState.fromSerialized(json.getString(SERIALIZED_DOWNLOAD_STATE_KEY))
                }
                if (json.has(ORIGINAL_URL_KEY)) {
                    mCCIObjectsJsonUrl = json.getString(ORIGINAL_URL_KEY)
                }
                if (json.has(DOWNLOADED_KEY)) {
                    _downloadedBytes = json.getLong(DOWNLOADED_KEY)
                }
                if (json.has(DOWNLOADED_FILES_KEY)) {
                    // getString returns a stored number as text, which toInt then parses. This
                    // matches persist, which writes the value as an int.
                    _numberOfDownloadedFiles = json.getString(DOWNLOADED_FILES_KEY).toInt()
                }
                if (json.has(LAST_UPDATED_KEY)) {
                    mLastUpdated = json.getString(LAST_UPDATED_KEY)
                }
                if (json.has(TOTAL_BYTES_KEY)) {
                    _totalBytes = json.getLong(TOTAL_BYTES_KEY)
                }
                if (json.has(TOTAL_FILES_KEY)) {
                    _totalNumberOfFiles = json.getInt(TOTAL_FILES_KEY)
                }
                if (json.has(ISSUE_IDENTIFIER_KEY)) {
                    mIssueIdentifier = json.getString(ISSUE_IDENTIFIER_KEY)
                }
                if (json.has(TIME_STAMP)) {
                    _timeWhenDownload = json.getLong(TIME_STAMP)
                }
                if (json.has(LOCK_FROM_AUTO_DELETE)) {
                    _lockedFromAutoDelete = json.getBoolean(LOCK_FROM_AUTO_DELETE)
                }
                if (json.has(ISSUE_ARTICLE_DOWNLOAD_URL)) {
                    _onlineArticleUrl = json.getString(ISSUE_ARTICLE_DOWNLOAD_URL)
                }
                _dataCorrupted = false
            } catch (e: JSONException) {
                // Fields read before the failing key keep their loaded values, and later ones stay
                // at their defaults.
                _dataCorrupted = true
                // mIssueIdentifier is still empty here if the failure came before its key was
                // read.
                Timber.w(TimberUtils.processTimberLogMessage("Exception initialising IssueDataState for : " + mIssueIdentifier + " with exception : " + e.message + "\n" + e.stackTraceToString()))
                Timber.w(TimberUtils.processTimberLogMessage("${file.path} : File contents that has JSONException : ${FileBatchIO.readText(file)}"))
            }

        } else {
            // The "{}" content lets the next load parse an empty object. Defaults reach the file
            // only when a setter first calls persist.
            file.createNewFile()
            file.writeText("{}")
        }

    }
    //endregion
    //region Setters

    fun setOnlineArticleUrl(url: String) {
        _onlineArticleUrl = url
        persist()
    }

    fun setLastUpdated(pLastUpdated: String) {
        mLastUpdated = pLastUpdated
        persist()
    }


    fun setIssueIdentifier(pIssueIdentifier: String) {
        mIssueIdentifier = pIssueIdentifier
        persist()
    }

    fun setCCIObjectsJsonUrl(pCCIObjectsJsonUrl: String) {
        mCCIObjectsJsonUrl = pCCIObjectsJsonUrl
        persist()
    }

    fun setTotalBytes(pTotalBytes: Long) {
        this._totalBytes = pTotalBytes
        persist()
    }

    fun setTotalNumberOfFiles(pTotalFiles: Int) {
        this._totalNumberOfFiles = pTotalFiles
        persist()
    }

    /**
     * Synchronized because += reads and then writes, and volatile alone would let concurrent calls
     * lose increments.
     */
    @Synchronized
    fun addToDownloadedBytes(additionallyDownloaded: Long) {
        _downloadedBytes += additionallyDownloaded
        persist()
    }

    @Synchronized
    fun addToNumberOfDownloadedFiles(pNumberOfDownloadedFiles: Int) {
        _numberOfDownloadedFiles += pNumberOfDownloadedFiles
        persist()
    }

    @Synchronized
    fun removedUpdatedResourcesFileSize(size: Long) {
        // Has no lower bound, so subtracting more than was added leaves a negative count.
        _downloadedBytes -= size
        persist()
    }

    /**
     * Writes four fields with a single persist, and does not apply setDownloadState's SUSPENDED
     * check or its same-state early return.
     */
    fun set(downloadState: IssueDownloadState,
                    originalUrl: String,
                    downloadedBytes: Long,
                    numberOfDownloadedFiles: Int
            ) {
        _downloadState = downloadState
        mCCIObjectsJsonUrl = originalUrl
        _downloadedBytes = downloadedBytes
        _numberOfDownloadedFiles = numberOfDownloadedFiles
        persist()
    }

    fun setLockedFromAutoDelete(lock: Boolean) {
        _lockedFromAutoDelete = lock
        persist()
    }

    fun setTimeWhenDownload(timeStamp: Long) {
        _timeWhenDownload = timeStamp
        persist()
    }
    //endregion
    //region Methods
    @Synchronized
    private fun persist() {
        // A new object on every call means the file always holds every field, not just the one
        // that changed.
        val json = JSONObject()
        try {
            json.put(ISSUE_IDENTIFIER_KEY, mIssueIdentifier)
            json.put(SERIALIZED_DOWNLOAD_STATE_KEY, _downloadState.serializedString)
            // The URL is only stored when it has non-blank content
            if (mCCIObjectsJsonUrl.trim { it <= ' ' }.isNotEmpty()) {
                // When this key is skipped, reloading leaves mCCIObjectsJsonUrl at its empty
                // default.
                json.put(ORIGINAL_URL_KEY, mCCIObjectsJsonUrl)
            }
            json.put(DOWNLOADED_KEY, _downloadedBytes)
            json.put(LAST_UPDATED_KEY, mLastUpdated)
            json.put(TOTAL_BYTES_KEY, _totalBytes)
            json.put(DOWNLOADED_FILES_KEY, _numberOfDownloadedFiles)
            json.put(TOTAL_FILES_KEY, _totalNumberOfFiles)
            json.put(TIME_STAMP, _timeWhenDownload)
            json.put(LOCK_FROM_AUTO_DELETE, _lockedFromAutoDelete)
            json.put(ISSUE_ARTICLE_DOWNLOAD_URL, _onlineArticleUrl)
            // Only JSONException is caught in this method, so other failures from this call reach
            // the setter's caller.
            JsonFileBatchIO.write(json, file)
            // A successful write also clears a corruption flag left by a failed load.
            _dataCorrupted = false
        } catch (e: JSONException) {
            Log.e("Could not persist '", file.path + "'", e)
            _dataCorrupted = true
            Timber.w(TimberUtils.processTimberLogMessage("Exception writing IssueDataState for : " + mIssueIdentifier))
        }
    }

    override fun toString(): String {
        return "DownloadState:" + _downloadState.humanString + " totalBytes:" + _totalBytes + " lastUpdatedDate:" + mLastUpdated
    }

    companion object {
        private val TAG = IssueDataState::class.java.name
        /**
         * These strings are the key names stored in the file. Renaming one means existing files
         * lose that value on the next load.
         */
        private const val SERIALIZED_DOWNLOAD_STATE_KEY = "download_state"
        private const val ORIGINAL_URL_KEY = "original_url"
        private const val DOWNLOADED_KEY = "downloaded_bytes"
        private const val LAST_UPDATED_KEY = "last_updated"
        private const val TOTAL_BYTES_KEY = "total_bytes"
        private const val DOWNLOADED_FILES_KEY = "downloaded_files"
        private const val TOTAL_FILES_KEY = "total_files"
        private const val ISSUE_IDENTIFIER_KEY = "issue_identifier"
        private const val TIME_STAMP = "time_when_downloaded"
        private const val LOCK_FROM_AUTO_DELETE = "locked_from_auto_delete"
        private const val ISSUE_ARTICLE_DOWNLOAD_URL = "online_article_url"
    }
    //endregion

}
