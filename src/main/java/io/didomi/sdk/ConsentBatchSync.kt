/*
 * Posts a batch of user consent records as JSON to the batch-load endpoint and turns the HTTP
 * callback into a suspend result. syncBatch builds the request with the regulation value as its
 * key, serializes it with Gson, and sends it with the timeout from the app's sync configuration.
 * Each callback resumes the coroutine with either a success or a failure. The URL, key and sync
 * settings are read on first use and kept for the life of the instance.
 */
package io.didomi.sdk

import com.google.gson.Gson
import io.didomi.sdk.config.app.SyncConfiguration
import io.didomi.sdk.user.sync.model.BatchSyncResponse
import io.didomi.sdk.user.sync.model.SyncError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ConsentBatchSync(
    private val configurationRepository: ConfigRepository,
    private val contextHelper: SdkEnvironment,
    private val httpRequestHelper: HttpClient
) {

    private val gson = Gson()

    /**
     * The base URL is joined to the path with no separator, so it has to end with a slash.
     */
    private val batchUrl: String by lazy {
        "${contextHelper.apiBaseUrl}consents/users/batch-load"
    }

    /**
     * Cached on first access, so later changes to the regulation are not seen by this instance.
     */
    private val apiKey: String by lazy {
        configurationRepository.regulation.value
    }

    private val syncConfiguration: SyncConfiguration by lazy {
        configurationRepository.appConfig.sync
    }

    /**
     * Synchronize a batch of user consent data with the sync server
     */
    suspend fun syncBatch(params: MultiUserSyncParams): ResultWrapper<BatchSyncResponse> = suspendCoroutine { continuation ->
        val syncPayload = params.toBatchSyncRequest(apiKey)
        val data = gson.toJson(syncPayload)

        httpRequestHelper.doPostCall(
            urlString = batchUrl,
            content = data,
            listener = object : ResponseListener {
                override fun onSuccess(response: String) {
                    try {
                        val responseObj = gson.fromJson(response, BatchSyncResponse::class.java)
                        // Gson returns null for an empty body, which is reported as an "Empty
                        // response" failure rather than a parsing error.
                        if (responseObj == null) {
                            Log.e("Error syncing data from server: empty response")
                            continuation.resume(ResultWrapper.failure("Empty response"))
                        } else {
                            continuation.resume(ResultWrapper.success(responseObj))
                        }
                    } catch (e: Exception) {
                        Log.e("Error parsing the sync response from the server.", e)
                        continuation.resume(ResultWrapper.failure(ParsingException(e)))
                    }
                }

                override fun onError(response: String) {
                    try {
                        // The error body is expected in SyncError form; its message becomes the
                        // failure.
                        val errorObj = gson.fromJson(response, SyncError::class.java)
                        Log.e("Error syncing data from server: ${errorObj.message}")
                        continuation.resume(ResultWrapper.failure(errorObj.message))
                    } catch (e: Exception) {
                        // Catches non-JSON bodies, and also an empty body, because the null result
                        // throws on .message.
                        Log.e("Error parsing the sync response from the server.", e)
                        continuation.resume(ResultWrapper.failure(ParsingException(e)))
                    }
                }
            },
            timeout = syncConfiguration.timeout
        )
    }
}
