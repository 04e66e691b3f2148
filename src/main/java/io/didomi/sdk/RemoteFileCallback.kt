package io.didomi.sdk

import org.json.JSONException
import org.json.JSONObject

/**
 * Delivers the result by setting remoteFile.content, which RemoteFilesHelper reads after the
 * request.
 */
internal class RemoteFileCallback(private val remoteFile: RemoteFile,
                         private val retryOnFailure: Boolean,
                         private val remoteFilesHelper: RemoteFilesHelper,
                         private val cacheDate: Long,
                         private val startTime: Long) : ResponseListener {
    override fun onSuccess(response: String) {
        if (response.isBlank()) {
            return
        }

        // Only checks that the text parses as a JSON object. The parsed object is discarded, and
        // invalid text leaves content unchanged.
        if (remoteFile.isJson) {
            try {
                JSONObject(response)
            } catch (exception: JSONException) {
                Log.e("Unable to parse the remote file ${remoteFile.url} as valid JSON", exception)
                // Something went wrong we don't want to crash or use an invalid
                // file, just notify error and exit instead
                return
            }
        }

        remoteFile.content = response
    }

    override fun onError(response: String) {
        Log.e("Unable to download the remote file ${remoteFile.url}: $response")
        // Not able to download the remote file
        // We retry to retrieve remote cache if needed
        if (retryOnFailure) {
            // Retries run on the thread that delivered the error and block it until
            // awaitRemoteCache returns.
            remoteFilesHelper.awaitRemoteCache(remoteFile, cacheDate, startTime)
        }
    }
}
