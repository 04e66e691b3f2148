/*
 * Implements the PianoAbohubApi facade over the Piano ID SDK, the Abohub and Piano REST APIs, and
 * a preference store. The stored Piano ID token is the shared state: login results, loginWithToken
 * and refreshToken write it, logout clears it, and the lazily built token interceptors read it.
 * SDK callbacks are bridged into coroutines, and network calls run on Dispatchers.IO. Login
 * outcomes are published on resultSubject, and token refresh events on observeTokenRefreshEvents.
 * For each activity, registerForActivityResult must run before startPianoLoginFlow.
 */
package com.selvivex.pianoabohublibandroid.init

import android.content.Context
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.selvivex.pianoabohublibandroid.exception.PianoAbohubException
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi.TokenRefreshEvent
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi.TokenRefreshEvent.Source
import com.selvivex.pianoabohublibandroid.interceptor.PianoTokenInterceptor
import com.selvivex.pianoabohublibandroid.local.PreferenceStorage
import com.selvivex.pianoabohublibandroid.local.PreferenceStorageImpl
import com.selvivex.pianoabohublibandroid.model.abohub.PatchEPaperKeyRequest
import com.selvivex.pianoabohublibandroid.model.abohub.PurchaseDetails
import com.selvivex.pianoabohublibandroid.model.piano.Access
import com.selvivex.pianoabohublibandroid.model.piano.AuthResult
import com.selvivex.pianoabohublibandroid.model.piano.PianoIdAuthResultFailureException
import com.selvivex.pianoabohublibandroid.model.piano.PianoIdAuthResultNullException
import com.selvivex.pianoabohublibandroid.model.setup.PianoAboHubSetup
import com.selvivex.pianoabohublibandroid.remote.ApiProvider
import com.selvivex.pianoabohublibandroid.remote.ApiProviderImpl

import io.piano.android.id.PianoId
import io.piano.android.id.PianoIdAuthResultContract
import io.piano.android.id.PianoIdCallback
import io.piano.android.id.PianoIdCallback.Companion.asResultCallback
import io.piano.android.id.PianoIdClient
import io.piano.android.id.PianoIdException
import io.piano.android.id.models.PianoIdAuthFailureResult
import io.piano.android.id.models.PianoIdAuthResult
import io.piano.android.id.models.PianoIdAuthSuccessResult
import io.piano.android.id.models.PianoIdToken

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import retrofit2.HttpException

class PianoAbohubApiImpl(context: Context, private val setup: PianoAboHubSetup) :
    PianoAbohubApi {

    private val tag = "PianoAboHub"

    /**
     * Hot event stream with no replay and a one-slot buffer that drops the oldest event. Because
     * of this, tryEmit never suspends and can be passed to the interceptors as a plain function.
     * Collectors see only events emitted after they subscribe.
     */
    private val tokenRefreshFailedBehaviorSubject = MutableSharedFlow<TokenRefreshEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val storage: PreferenceStorage by lazy {
        PreferenceStorageImpl(context, gson)
    }

    private val api: ApiProvider by lazy {
        ApiProviderImpl(setup, tokenInterceptor, gson)
    }

    override val tokenInterceptor by lazy {
        PianoTokenInterceptor(storage, tokenRefreshFailedBehaviorSubject::tryEmit)
    }
    override val tokenInterceptorWithoutBearer by lazy {
        PianoTokenInterceptor(storage, tokenRefreshFailedBehaviorSubject::tryEmit,  useBearer = false)
    }

    /**
     * The lazy blocks above read this field. That only happens on first access, after construction
     * has assigned it.
     */
    private val gson = Gson()

    /**
     * Holds one launcher per activity, keyed by hashCode. An entry stays until
     * removeResultRegistration is called with the same activity.
     */
    private val resultLauncherMap = mutableMapOf<Int, ActivityResultLauncher<PianoIdClient.SignInContext>>()
    private val resultFlow: MutableSharedFlow<AuthResult> =
        MutableSharedFlow(0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val resultSubject: Flow<AuthResult> = resultFlow.asSharedFlow()

    /**
     * On success, the token is stored before the result is emitted, so collectors that read
     * storage already see it. Because resultFlow has no replay, results emitted while nothing
     * collects resultSubject are lost.
     */
    private fun handleAuthResultAndStoreToken(pianoIdAuthResult: PianoIdAuthResult?) {
        // Try to update TOKEN here //
        when (pianoIdAuthResult) {
            is PianoIdAuthSuccessResult -> {
                storage.pianoIdToken = pianoIdAuthResult.token
                resultFlow.tryEmit(AuthResult.Success(pianoIdAuthResult))
            }
            is PianoIdAuthFailureResult -> resultFlow.tryEmit(
                AuthResult.Error(
                    PianoIdAuthResultFailureException(pianoIdAuthResult.exception)
                )
            )
            null -> resultFlow.tryEmit(AuthResult.Error(PianoIdAuthResultNullException))
        }
    }

    override suspend fun forceLogout() {
        storage.clear()
    }

    /**
     * Read from storage on every access. It is null when no token is stored.
     */
    override val accessToken: String? get() {
        return storage.pianoIdToken?.accessToken
    }
    
    override val accesses: Flow<Map<String, Access>> get() {
        return storage.accesses
    }

    private companion object {
        private const val TAG = "PianoAbohubApi"
        private const val SUCCESSFUL_PURCHASE = 0
        private const val ERROR_OWNED_BY_ANOTHER_USER = 10015
    }

    /**
     * Only checks that a token is stored. Its expiry is not examined.
     */
    override fun isUserLoggedIn(): Boolean {
        return storage.pianoIdToken != null
    }

    /**
     * A non-2xx response becomes a failure carrying the code and error body. A 2xx response with
     * no body or no key succeeds with an empty string. Thrown exceptions are logged and returned
     * as failures.
     */
    override suspend fun getEPaperKey(): Result<String> = withContext(Dispatchers.IO) {
        try {
        val response = api.abohubApi.getEPaperKey(setup.applicationId)
        if (response.isSuccessful) {
            Result.success(response.body()?.ePaperKey ?: "")
        } else {
            Result.failure(
                Exception(
                    "Request failed with code ${response.code()}: ${response.errorBody()?.string()}"
                )
            )
        }
        } catch (e: Exception) {
            Log.e(tag, "Error getting E-Paper key", e)
            Result.failure(e)
        }
    }

    /**
     * The expiry claim is computed as the current epoch seconds plus 86,400. For example, at 1,000
     * s the stored exp becomes 87,400.
     */
    override fun loginWithToken(accessToken: String, refreshToken: String) {
        storage.pianoIdToken = PianoIdToken(
            accessToken,
            refreshToken,
            mapOf("exp" to System.currentTimeMillis() / 1000 + 24 * 60 * 60)
        )
    }

    /**
     * If the first sign-out fails with HTTP 403, the token is refreshed and sign-out is retried
     * once. Errors from the refresh or the retry propagate. Any other failure is rethrown. In both
     * cases storage is left uncleared, so it is cleared only after a successful sign-out.
     */
    override suspend fun logout(): Unit = withContext(Dispatchers.IO) {
        runCatching { tryLogout() }
            .onFailure { exception ->
                if (exception is HttpException && exception.code() == 403) {
                    refreshToken()
                    tryLogout()
                } else {
                    throw exception
                }
            }
        storage.clear()
    }


    /**
     * Resumes at once when no access token is stored. On failure it resumes with the SDK
     * exception's cause, or a bare Exception when there is none. This means the 403 check in
     * logout matches only when that cause is an HttpException.
     */
    private suspend fun tryLogout() = suspendCoroutine<Unit> { continuation ->
        if (storage.pianoIdToken?.accessToken != null) {
            PianoId.getInstance().signOut(
                storage.pianoIdToken?.accessToken ?: "", asResultCallback(object : PianoIdCallback<Any> {
                    override fun onFailure(exception: PianoIdException) {
                        continuation.resumeWithException(exception.cause ?: Exception())
                    }

                    override fun onSuccess(data: Any) =
                        continuation.resume(Unit)
                })
            )
        } else {
            continuation.resume(Unit)
        }
    }

    override fun observeTokenRefreshEvents(): Flow<PianoAbohubApi.TokenRefreshEvent> {
        return tokenRefreshFailedBehaviorSubject
    }

    /**
     * Sends the purchase details as a JSON string. The outcome is chosen from the body's code: 0
     * reloads all access data and ignores reload errors, 10015 throws the ownership exception, and
     * anything else, including a missing body, throws HttpException built from the response.
     */
    override suspend fun purchaseAbo(
        termId: String,
        purchaseDetails: PurchaseDetails
    ): Unit = withContext(Dispatchers.IO) {
        val jsonPurchaseDetails = gson.toJson(purchaseDetails)
        val response = api.pianoApi.externalVerifiedCreate(
            setup.applicationId,
            termId,
            userToken = accessToken,
            jsonPurchaseDetails
        )

        when (response.body()?.code) {
            SUCCESSFUL_PURCHASE -> {
                updateAllAccessData {
                }
            } //Success
            ERROR_OWNED_BY_ANOTHER_USER -> throw SubscriptionOwnedByAnotherUserException(ERROR_OWNED_BY_ANOTHER_USER)
            else -> {
                throw HttpException(response)
            }
        }
    }

    /**
     * The purchase response is not inspected. Access data is then reloaded, with errors ignored.
     */
    override suspend fun purchaseDayPass(): Unit = withContext(Dispatchers.IO) {
        api.abohubApi.purchaseDayPass(
            appId = setup.applicationId,
        )
        updateAllAccessData {
        }
    }

    /**
     * @return updated aboStatus was Successful
     */
    override suspend fun refreshAboStatus(onError: (Exception) -> Unit): Boolean = withContext(Dispatchers.IO) {
        try {
            api.abohubApi.updateAboStatus(setup.applicationId).isSuccessful
        } catch (e: Exception) {
            onError(e)
            Log.e(tag, e.toString())
            false
        }
    }

    /**
     * Invoked is emitted before the refresh token is checked. So when none is stored, Invoked is
     * followed by a thrown exception and no Error event.
     */
    override suspend fun refreshToken() {
        tokenRefreshFailedBehaviorSubject.tryEmit(TokenRefreshEvent.Invoked(Source.User))

        val refreshToken = storage.pianoIdToken?.refreshToken ?: throw PianoAbohubException.TokenRefreshFailedException(
            PianoIdException("Could not update token, as there is no refresh token available!!!")
        )

        return suspendCoroutine { continuation ->
            PianoId.getInstance().refreshToken(
                refreshToken,
                asResultCallback(object : PianoIdCallback<PianoIdToken> {
                    // The new token is stored before Success is emitted and the caller resumes.
                    // Observers and the caller therefore read the updated token.
                    override fun onSuccess(data: PianoIdToken) {
                        storage.pianoIdToken = data
                        tokenRefreshFailedBehaviorSubject.tryEmit(TokenRefreshEvent.Success(Source.User))
                        continuation.resume(Unit)
                    }

                    override fun onFailure(exception: PianoIdException) {
                        tokenRefreshFailedBehaviorSubject.tryEmit(TokenRefreshEvent.Error(Source.User, exception))
                        continuation.resumeWithException(PianoAbohubException.TokenRefreshFailedException(exception))
                    }
                })
            )
        }
    }

    /**
     * Androidx throws if registration happens after the activity has started. That exception is
     * caught and logged, so no launcher is stored and a later startPianoLoginFlow throws.
     */
    override fun registerForActivityResult(activity: FragmentActivity) {
        try {
            resultLauncherMap[activity.hashCode()] = activity.registerForActivityResult(
                PianoIdAuthResultContract()
            ) { result -> handleAuthResultAndStoreToken(result) }
        } catch (exception: Exception) {
            Log.e(
                "PianoAbohubApi",
                "This method must be called in the Fragment's onCreate method", exception
            )
        }
    }

    override fun removeResultRegistration(activity: FragmentActivity) {
        resultLauncherMap.remove(activity.hashCode())
    }

    /**
     * Fails with RuntimeException when no launcher was registered for this activity. A null stage
     * is passed through to the sign-in builder as is.
     */
    override fun startPianoLoginFlow(activity: FragmentActivity, widgetID: String, stage: String?) {
        resultLauncherMap[activity.hashCode()]?.let { resultLauncher ->
            resultLauncher.launch(
                PianoId.getInstance().signIn().widget(widgetID).stage(stage)
            )
        } ?: throw RuntimeException("You forgot to register for activity result")

    }

    /**
     * @param resourceId the ID of the abonnement that needs to be checked
     * @return true if the user is granted access and false if the user does not have access.
     */
    override suspend fun updateAccessData(resourceId: String): Boolean = withContext(Dispatchers.IO) {
        // On success, the fetched access is stored, and a granted value of null counts as false.
        runCatching {
            api.pianoApi.getAccess(
                aid = setup.applicationId,
                rid = resourceId
            ).also {
                storage.saveAccess(resourceId, it.access)
            }.access.granted == true
        }.getOrElse {
            // On any failure, the stored access is used if a request for this resource has
            // succeeded before. Otherwise true is returned. For example, if the network is down
            // and this resource has never been fetched, the result is true.
            if (storage.hasSuccessfullyRequestedAccess(resourceId)) hasAccess(resourceId) else true
        }
    }

    /**
     * @return the stored access for resourceId (false when none is stored)
     */
    override suspend fun hasAccess(resourceId: String): Boolean = storage.hasAccess(resourceId)

    /**
     * @return map<resourceId, success/failed>
     */
    override suspend fun updateAllAccessData(onError: (Exception)->Unit): Map<String, Boolean> = withContext(Dispatchers.IO) {
        api.pianoApi.getAllAccesses(
            aid = setup.applicationId
        ).also { response ->
            if (!response.isSuccessful) {
                onError(Exception("GetAllAccesses Code: ${response.code()} -> Body: ${response.errorBody()}"))
            }
        }.body()?.data?.mapNotNull { accessData ->
            accessData.resource?.rid?.let { rid -> rid to accessData }
        }?.groupBy{
            // Entries without a resource rid were dropped above. The remaining entries are grouped
            // by rid, and one entry is kept per rid.
            it.first
        }?.map { groupedAccesses ->
            if (groupedAccesses.value.size > 1 && groupedAccesses.value.first().second.granted == false) {
                (groupedAccesses.value.firstOrNull { (_, access) ->
                    access.granted == true
                } ?: groupedAccesses.value.first())
            } else {
                groupedAccesses.value.first()
            }
        }?.also{
            // Stored before the result map is built, so hasAccess reflects the same selection.
            storage.saveAccesses(it.toMap())
        }?.map {
            // A null granted value is reported as false.
            it.first to (it.second.granted ?: false)
        }?.toMap() ?: run {
            storage.clearAllAccess()
            emptyMap()
        }
    }

    /**
     * Outcomes of updateEPaperKey. Error covers unmapped status codes and thrown exceptions.
     */
    sealed class EpaperKeyUpdateResult {
        object Success : EpaperKeyUpdateResult()
        object InvalidEPaperKey : EpaperKeyUpdateResult()
        object EPaperKeyAlreadyUsed : EpaperKeyUpdateResult()
        object Error : EpaperKeyUpdateResult()
    }

    override suspend fun updateEPaperKey(ePaperKey: String): EpaperKeyUpdateResult = withContext(Dispatchers.IO) {
        try {
            val response = api.abohubApi.patchEPaperKey(
                appId = setup.applicationId,
                ePaperKeyBody = PatchEPaperKeyRequest(ePaperKey)
            )

            // Only 200, 400 and 412 have their own outcomes. Every other code maps to Error.
            when (response.code()) {
                200 -> EpaperKeyUpdateResult.Success
                400 -> EpaperKeyUpdateResult.InvalidEPaperKey
                412 -> EpaperKeyUpdateResult.EPaperKeyAlreadyUsed
                else -> EpaperKeyUpdateResult.Error
            }
        } catch (e: Exception) {
            Log.e(tag, e.toString())
            EpaperKeyUpdateResult.Error
        }
    }
}
