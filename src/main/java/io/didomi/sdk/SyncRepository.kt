/*
 * Decides whether the user status should be synced and, when it should, posts a sync request and
 * maps the server's answer to a SyncStatus. doSync first calls isSyncNeeded, then builds the
 * request from the SyncParams and the current regulation. It sends the request as JSON through the
 * HTTP client and suspends until the listener resumes it with a SyncResult. Parse failures and
 * HTTP errors both end as an ERROR result with a message rather than as thrown exceptions.
 */
package io.didomi.sdk

import com.google.gson.Gson
import io.didomi.sdk.user.sync.model.ResponseUser
import io.didomi.sdk.user.sync.model.SyncError
import io.didomi.sdk.user.sync.model.SyncResponse
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Single-user sync against the consent API (`<apiBaseUrl>sync`), used by [SyncManager].
 * Written from its callers: [doSync] answers with a [SyncResult] whose [SyncResult.status] says
 * what the manager should do with the local status.
 */
internal class SyncRepository(
    private val configurationRepository: ConfigRepository,
    private val contextHelper: SdkEnvironment,
    private val httpRequestHelper: HttpClient
) {

    enum class SyncStatus { NOT_NEEDED, NEW_USER, ALREADY_SYNCED, TOKEN_EXPIRED, SUCCESS, ERROR }

    class SyncResult(val status: SyncStatus, val user: ResponseUser? = null, val message: String? = null)

    private val gson = Gson()

    /**
     * The URL is built on first use and then kept, so a later change to the API base URL is not
     * seen by this instance.
     */
    private val syncUrl: String by lazy { "${contextHelper.apiBaseUrl}sync" }

    /**
     * No request is made when sync is disabled, when no user is set or when the last sync is more
     * recent than the configured frequency.
     */
    fun isSyncNeeded(params: SyncParams): Boolean {
        val configuration = configurationRepository.appConfig.sync
        if (!configuration.enabled || params.userAuth == null) return false
        val lastSync = params.lastSyncDate ?: return true
        // frequency is in seconds, and the Long factor makes the product a Long. With a frequency
        // of 3600 and a last sync 30 minutes ago, 1,800,000 < 3,600,000 ms, so no sync is needed.
        return Date().time - lastSync.time >= configuration.frequency * 1000L
    }

    suspend fun doSync(params: SyncParams): SyncResult {
        if (!isSyncNeeded(params)) return SyncResult(SyncStatus.NOT_NEEDED)
        val request = params.buildSyncRequest(configurationRepository.regulation.value)
        // suspendCoroutine turns the listener callbacks into a return value. Each callback path
        // resumes exactly once, since a second resume would throw IllegalStateException.
        return suspendCoroutine { continuation ->
            httpRequestHelper.doPostCall(
                urlString = syncUrl,
                content = gson.toJson(request),
                listener = object : ResponseListener {
                    override fun onSuccess(response: String) {
                        val result = try {
                            val syncResponse = gson.fromJson(response, SyncResponse::class.java)
                            val user = syncResponse?.user
                            // Branch order matters: an empty body is an error and a user without a
                            // token is a new user. After that, synced being false or null wins
                            // over the expiry check. Reaching the expiry branch means user and its
                            // token are non-null.
                            when {
                                syncResponse == null -> SyncResult(SyncStatus.ERROR, message = "Empty response")
                                user?.token == null -> SyncResult(SyncStatus.NEW_USER)
                                syncResponse.synced != true -> SyncResult(SyncStatus.ALREADY_SYNCED, user)
                                user.token.isExpired(configurationRepository.appConfig) ->
                                    SyncResult(SyncStatus.TOKEN_EXPIRED, user)
                                else -> SyncResult(SyncStatus.SUCCESS, user)
                            }
                        } catch (e: Exception) {
                            Log.e("Error parsing the sync response from the server.", e)
                            SyncResult(SyncStatus.ERROR, message = e.message)
                        }
                        continuation.resume(result)
                    }

                    override fun onError(response: String) {
                        val message = try {
                            // The error body may not be JSON. On any parse failure, or a null
                            // message, the raw response text becomes the result message.
                            gson.fromJson(response, SyncError::class.java)?.message
                        } catch (e: Exception) {
                            null
                        }
                        Log.e("Error syncing data from server: $message")
                        continuation.resume(SyncResult(SyncStatus.ERROR, message = message ?: response))
                    }
                },
                timeout = configurationRepository.appConfig.sync.timeout
            )
        }
    }
}
