/*
 * Stores the DCS value produced for the consent token in SharedPreferences and gets it signed by
 * the API. save() encodes the current token and stores the result under the regulation's dcsKey.
 * requestSignature() posts that value to the sign endpoint, and its callback passes the reply to
 * updateFromResponse(), which stores the signed form or, on failure, strips the signature and
 * fires an error event. batchSign() does the same for several users at once: it keeps per-user
 * values under dcsKey plus the user's hashTag() and reports a SignatureState per user id. dcsKey,
 * the schema version and the enabled flag are each read lazily once, so configuration must be
 * loaded before first use.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import io.didomi.sdk.consent.model.DcsBatchSignatureRequest
import io.didomi.sdk.consent.model.DcsBatchSignatureResponse
import io.didomi.sdk.consent.model.DcsSignatureRequest
import io.didomi.sdk.consent.model.DcsSignatureResponse
import io.didomi.sdk.consent.model.DcsUser
import io.didomi.sdk.events.DcsSignatureErrorEvent
import io.didomi.sdk.events.DcsSignatureReadyEvent
import io.didomi.sdk.user.model.UserAuth
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class DCSRepository(
    private val configurationRepository: ConfigRepository,
    private val eventsRepository: EventsRepository,
    private val organizationUserRepository: CurrentUserState,
    private val tokenRepository: TokenRepository,
    private val userRepository: UserIdStore,
    private val dcsEncoder: DcsScriptRunner,
    private val sharedPreferences: SharedPreferences,
    private val contextHelper: SdkEnvironment,
    private val httpRequestHelper: HttpClient
) {

    /**
     * Serializer for request bodies only; save() and the parsing steps create their own Gson
     * instances.
     */
    private val gson = Gson()

    /**
     * Read on first access and then fixed for this instance, so a later change of regulation does
     * not move the storage key.
     */
    private val dcsKey: String by lazy {
        configurationRepository.regulation.dcsKey
    }

    private val storageKey: String
        get() = dcsKey

    /**
     * Falls back to 0 when there is no DCS config, and save() treats 0 as disabled.
     */
    private val dcsVersion: Int by lazy {
        configurationRepository.appConfig.app.dcsConfig?.schemaVersion ?: 0
    }

    private val dcsEnabled: Boolean by lazy {
        configurationRepository.appConfig.app.dcsConfig?.signatureEnabled ?: false
    }

    /**
     * Builds the consent token tagged with the user id, encodes its JSON with the DCS script
     * runner for the configured schema version, and stores the result unsigned under storageKey,
     * replacing any earlier value and its signature.
     */
    suspend fun save() {

        if (dcsVersion == 0) {
            Log.d("DCS won't be saved because the functionality is not enabled.")
            return
        }

        val token = tokenRepository.getConsentToken().toDidomiConsentToken(
            userRepository.userId
        )

        val dcsContentJsonString = Gson().toJson(token)
        val result = dcsEncoder.runDcsEncoder(dcsContentJsonString, dcsVersion)

        // An empty result carries the encoder error, and the previously stored value is left as it
        // was.
        if (result.isEmpty()) {
            Log.e(result.getError().message ?: "Unknown error from DCS encoder", result.getError())
            return
        }

        try {
            sharedPreferences.edit {
                putString(storageKey, result.getValue())
            }
        } catch (e: Exception) {
            // On a failed write the key is removed, so no earlier value stays stored.
            Log.e(e.message ?: "Unknown error while saving DCS", e)
            clearSavedDcs()
        }
    }

    /**
     * Retrieves a DCS signature from the first of [jsonObjects] whose "dcs" field matches the saved DCS value.
     * @return true if a signature is found and can be updated, false otherwise
     */
    fun updateFromResponse(vararg jsonObjects: JSONObject): Boolean {
        // Only a reply whose "dcs" equals the trimmed stored value counts. When none matches,
        // null.toString() is "null", which Gson parses to null, so the failure branch runs.
        val jsonObject = jsonObjects.firstOrNull { json ->
            json.optString("dcs") == dcsValue
        }
        val dcsResponse = try {
            Gson().fromJson(jsonObject.toString(), DcsSignatureResponse::class.java)
        } catch (e: Exception) {
            Log.e("Error parsing DCS response from ${jsonObjects.joinToString(",")}", e)
            null
        }

        // On failure, any signature is stripped from the stored value and DcsSignatureErrorEvent
        // is fired.
        return if (dcsResponse == null || !dcsResponse.isValid()) {
            Log.e("Invalid DCS response from ${jsonObjects.joinToString(",")}")
            handleSignatureFailure()
            false
        } else {
            try {
                sharedPreferences.edit {
                    // Signed form: for example, string "abc", user "u1" and signature "s" give
                    // "abc.u1~s". removeInvalidDcs() later cuts this back to the text before the
                    // last dot.
                    putString(storageKey, "${dcsResponse.string}.${dcsResponse.user}~${dcsResponse.signature}")
                }
            } catch (e: Exception) {
                Log.e(e.message ?: "Unknown error while updating DCS with $dcsResponse", e)
                clearSavedDcs()
                handleSignatureFailure()
                return false
            }
            // The ready event fires even when no DCS user is set to be marked as signed.
            val dcsUserAuth = organizationUserRepository.dcsUserAuth
            if (dcsUserAuth != null) {
                tokenRepository.updateSignedDcsUser(dcsUserAuth)
            } else {
                Log.e("No DCS user found while updating DCS with $dcsResponse")
            }
            eventsRepository.triggerEvent(DcsSignatureReadyEvent())
            true
        }
    }

    private fun clearSavedDcs() {
        try {
            sharedPreferences.edit {
                remove(storageKey)
            }
        } catch (e: Exception) {
            Log.e(e.message ?: "Unknown error while clearing DCS", e)
        }
    }

    /**
     * Posts the value, with the app's package name, API key and platform, to the sign endpoint. It
     * returns the state the callback holds when doPostCall() returns: NotRequired if no callback
     * has run by then, otherwise Failed, Success or InvalidResult.
     */
    fun requestSignature(dcsValue: String, user: DcsUser): SyncStatus.SignatureState {
        val requestObject = DcsSignatureRequest(
            string = dcsValue,
            user = user,
            source = DcsSignatureRequest.Source(
                contextHelper.packageName,
                configurationRepository.apiKey,
                contextHelper.getPlatform()
            )
        )

        val url = "${contextHelper.apiBaseUrl}sign"
        val postBody = gson.toJson(requestObject)
        val handler = DcsSignatureCallback()
        httpRequestHelper.doPostCall(url, postBody, handler)
        return handler.resultRef
    }

    /**
     * Per-user values live under dcsKey followed by the user's hashTag(), separate from the bare
     * key that save() uses.
     */
    fun getStoredDcs(user: UserAuth): String? {
        return sharedPreferences.getString(storageKey + user.hashTag(), null)
    }

    /**
     * Suspends until the HTTP handler resumes. Both the success and the error callback resume with
     * a successful wrapper, so the per-user outcomes exist only in the map, which
     * buildBatchItems() fills before the request is sent.
     */
    suspend fun batchSign(users: Array<DidomiUserParameters>): ResultWrapper<Map<String, SyncStatus.SignatureState>> =
        suspendCoroutine { continuation ->

            val results = mutableMapOf<String, SyncStatus.SignatureState>()

            val requestObject = DcsBatchSignatureRequest(
                source = DcsSignatureRequest.Source(
                    contextHelper.packageName,
                    configurationRepository.apiKey,
                    contextHelper.getPlatform()
                ),
                data = buildBatchItems(users, results)
            )

            val responseHandler = object : JsonResponseHandler {
                override fun handleResponses(vararg jsonObjects: JSONObject) {
                    handleBatchResponse(users, results, arrayOf(*jsonObjects))
                    continuation.resume(ResultWrapper.success(results))
                }

                // On an error reply the pre-filled states stand, so users whose value was sent
                // stay Failed.
                override fun handleResponse(jsonObject: JSONObject?) {
                    Log.e("DCS signature error: ${jsonObject?.toString()}")
                    continuation.resume(ResultWrapper.success(results))
                }
            }

            val url = "${contextHelper.apiBaseUrl}batch-sign"
            val postBody = gson.toJson(requestObject)

            httpRequestHelper.doPostCall(url, postBody, responseHandler)
        }

    /**
     * Takes the first object that has a data field. If there is none, or it cannot be parsed or is
     * invalid, every entry in results becomes Failed, NotRequested ones included.
     */
    fun handleBatchResponse(
        users: Array<DidomiUserParameters>,
        results: MutableMap<String, SyncStatus.SignatureState>,
        jsonObjects: Array<JSONObject>
    ) {
        val jsonObject = jsonObjects.firstOrNull { json ->
            json.has("data")
        }
        val batchResponse = try {
            Gson().fromJson(jsonObject.toString(), DcsBatchSignatureResponse::class.java)
        } catch (e: Exception) {
            Log.e("Error parsing DCS response from $jsonObject", e)
            results.keys.forEach { key ->
                results[key] = SyncStatus.SignatureState.Failed
            }
            null
        }

        if (batchResponse == null || !batchResponse.isValid()) {
            Log.e("Invalid DCS response from $jsonObject")
            results.keys.forEach { key ->
                results[key] = SyncStatus.SignatureState.Failed
            }
        } else {
            // Each item is matched to a user by dcsUserAuth id. Its signature is stored only if
            // that user's stored value still equals the signed string; otherwise the user gets
            // InvalidResult. Users with no matching item keep their pre-filled state.
            batchResponse.data?.forEach { item ->
                users.firstOrNull { it.dcsUserAuth?.id == item.requestUserId }?.let { params ->
                    params.userAuth?.apply {
                        val userPrefKey = "$storageKey${hashTag()}"
                        results[id] =
                            if (sharedPreferences.getString(userPrefKey, null) != item.string) {
                                Log.e("Invalid DCS value for user $id")
                                SyncStatus.SignatureState.InvalidResult
                            } else {
                                sharedPreferences.edit {
                                    putString(
                                        userPrefKey,
                                        "${item.string}.${item.user}~${item.signature}"
                                    )
                                }
                                SyncStatus.SignatureState.Success
                            }
                    }
                }
            }
        }
    }

    /**
     * Produces one request item per user whose stored per-user value is to be signed, and records
     * an initial state in results keyed by userAuth id.
     */
    private fun buildBatchItems(
        users: Array<DidomiUserParameters>,
        results: MutableMap<String, SyncStatus.SignatureState>
    ) = users.mapNotNull { userParams ->
        userParams.dcsUserAuth?.let { dcsUser ->
            val storedDcs = getStoredDcs(userParams.userAuth)
            // Only a stored DCS that does not match the signed format is sent for signing.
            if (storedDcs != null && !storedDcs.matches(RegexPatterns.customIdRegex)) {
                // Failed is a placeholder that handleBatchResponse() replaces when a matching item
                // comes back.
                results[userParams.userAuth.id] = SyncStatus.SignatureState.Failed
                DcsBatchSignatureRequestItem(storedDcs, dcsUser.toDcsUser())
            } else {
                results[userParams.userAuth.id] = SyncStatus.SignatureState.NotRequired
                null
            }
        }
            ?: run {
                results[userParams.userAuth.id] = SyncStatus.SignatureState.NotRequested
                null
            }
    }

    /**
     * True when DCS is enabled and the stored value does not match customIdRegex. A missing value
     * also counts, since null != true.
     */
    fun needsSignature(): Boolean {
        return isDcsEnabled && dcsValue?.matches(RegexPatterns.customIdRegex) != true
    }

    /**
     * Gets the currently saved DCS value for the user.
     * @return the saved DCS value for the user, or null if there is no saved DCS value for the user
     */
    val dcsValue: String?
        get() =
            sharedPreferences.getString(storageKey, null)?.trim()

    /**
     * Clears the signed user in the token repository. When the stored value matches customIdRegex,
     * it keeps only the text before the last dot, so "abc.u1~s" becomes "abc".
     */
    fun removeInvalidDcs() {
        tokenRepository.clearSignedDcsUser()
        if (dcsValue?.matches(RegexPatterns.customIdRegex) == true) {
            try {
                sharedPreferences.edit {
                    putString(
                        storageKey,
                        dcsValue?.substringBeforeLast(".")
                    )
                }
            } catch (e: Exception) {
                Log.e(e.message ?: "Unknown error while removing DCS signature", e)
                clearSavedDcs()
            }
        }
    }

    val isDcsEnabled: Boolean
        get() = dcsEnabled

    /**
     * Shared by updateFromResponse() and the single-sign callback whenever signing fails.
     */
    fun handleSignatureFailure() {
        removeInvalidDcs()
        eventsRepository.triggerEvent(DcsSignatureErrorEvent())
    }

    /**
     * Receives the reply for requestSignature(); resultRef stays NotRequired until one of its
     * methods runs.
     */
    inner class DcsSignatureCallback : JsonResponseHandler {
        var resultRef: SyncStatus.SignatureState = SyncStatus.SignatureState.NotRequired

        override fun handleResponse(jsonObject: JSONObject?) {
            Log.e("DCS signature error: ${jsonObject?.toString()}")
            handleSignatureFailure()
            resultRef = SyncStatus.SignatureState.Failed
        }

        override fun handleResponses(vararg jsonObjects: JSONObject) {
            // Success only when updateFromResponse() found the matching value and stored its
            // signature.
            resultRef = if (updateFromResponse(*jsonObjects)) SyncStatus.SignatureState.Success
            else SyncStatus.SignatureState.InvalidResult
        }
    }
}
