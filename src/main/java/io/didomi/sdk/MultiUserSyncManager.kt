/*
 * Loads consent statuses for a batch of users with one sync request and returns exactly one result
 * per requested user, in input order, through a callback posted on the main dispatcher.
 * loadUserStatuses checks configuration, cancels any earlier load, then works on the IO
 * dispatcher: it sends the batch, switches the shared current-user state to each returned user to
 * apply its token and consents, and may request DCS signatures. completeResults builds the
 * per-user results, restores the original user, signals job completion and posts the callback. The
 * current-user state is shared, so saveCurrentUser must run before any setUserParameters call and
 * revertUser after the last one.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import io.didomi.sdk.models.LoadUserStatusResult
import io.didomi.sdk.user.sync.model.BatchResponseItem
import io.didomi.sdk.user.sync.model.ResponseToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MultiUserSyncManager(
    private val configurationRepository: ConfigRepository,
    private val organizationUserRepository: CurrentUserState,
    private val consentRepository: ConsentRepository,
    private val tokenRepository: TokenRepository,
    private val contextHelper: SdkEnvironment,
    private val userStatusRepository: UserStatusManager,
    private val userAgentRepository: UserAgentProvider,
    private val userRepository: UserIdStore,
    private val syncRepository: ConsentBatchSync,
    private val dcsRepository: DCSRepository,
    private val userStorageRepository: UserStorageRepository,
    private val sharedPreferences: SharedPreferences,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Per-user sync outcome. TOKEN_EXPIRED and ERROR become Cached when a local status could be
     * built and Invalid otherwise; for example, an expired token with stored data gives Cached.
     */
    internal enum class SyncOutcome {
        NEW_USER,
        TOKEN_EXPIRED,
        SUCCESS,
        ERROR;

        fun toLoadStatus(hasCurrentUserStatus: Boolean): LoadUserStatusResult.Status =
            when (this) {
                NEW_USER -> LoadUserStatusResult.Status.NewUser
                SUCCESS -> LoadUserStatusResult.Status.Synced
                TOKEN_EXPIRED, ERROR -> toCachedStatus(hasCurrentUserStatus)
            }

        private fun toCachedStatus(hasCurrentUserStatus: Boolean): LoadUserStatusResult.Status =
            if (hasCurrentUserStatus)
                LoadUserStatusResult.Status.Cached
            else
                LoadUserStatusResult.Status.Invalid
    }

    /**
     * Read from the app config on first use only, then kept for the lifetime of this manager.
     */
    private val useSyncedTcfCs by lazy {
        (configurationRepository.appConfig.sync.useSyncedTcfCs)
    }

    /**
     * Consents are re-checked only when the token repository reports a user switch, so each switch
     * loads the active user's consents.
     */
    private fun refreshConsentsIfNeeded() {
        if (tokenRepository.isUserChanged()) {
            consentRepository.checkTokenOnStart()
        }
    }

    /**
     * Shared by the launched job, cancelPendingLoads and completeResults, which signals completion
     * through it.
     */
    val syncJobHolder by lazy { JobStatus() }

    fun loadUserStatuses(
        users: Array<DidomiUserParameters>,
        callback: (Array<LoadUserStatusResult>) -> Unit,
    ) {
        // The early exits give every user the same error; mainUserBackedUp is false because
        // nothing has been saved yet.
        if (!configurationRepository.appConfig.isTCFEnabled) {
            Log.e("Multi-Storage feature disabled, cannot load user statuses")
            completeResults(
                users,
                callback,
                error = LoadUserStatusResult.Error.MultiStorageDisabled,
                mainUserBackedUp = false,
            )
            return
        }

        if (!configurationRepository.appConfig.sync.enabled) {
            Log.e("Sync feature is disabled, cannot load user statuses")
            completeResults(
                users,
                callback,
                error = LoadUserStatusResult.Error.SyncDisabled,
                mainUserBackedUp = false,
            )
            return
        }

        // Cancels the previous load so that syncJobHolder tracks only this batch.
        cancelPendingLoads()

        val job = CoroutineScope(ioDispatcher).launch {
            val params = createSyncParams(users)
            val syncResult = syncRepository.syncBatch(params)
            // An empty result counts as a failed request, and every user then gets SyncFailed.
            if (syncResult.isEmpty()) {
                Log.e("Error loading user statuses: " + syncResult.getError())
                completeResults(
                    users,
                    callback,
                    error = LoadUserStatusResult.Error.SyncFailed,
                    mainUserBackedUp = false,
                )
                return@launch
            }
            // The original user is saved before resolveUserStatus switches users, so later
            // completeResults calls keep mainUserBackedUp at true.
            organizationUserRepository.saveCurrentUser()

            val syncResults = try {
                // Response items are matched to requested users by organization user id, and items
                // with no match are dropped. Users with no item are missing from the map and later
                // count as ERROR. For example, if A and B are requested and only A returns
                // SUCCESS, B gets SyncFailed.
                syncResult.getValue().data?.mapNotNull { item ->
                    val matchingUser = users.firstOrNull { it.userAuth.id == item.organizationUserId }
                    val status = matchingUser?.let { resolveUserStatus(params, it, item) }
                    status?.let { item.organizationUserId to it }
                }?.toMap().orEmpty()
            } catch (exception: InternalException) {
                Log.e("Error loading user statuses: Invalid server response", exception)
                completeResults(users, callback, error = LoadUserStatusResult.Error.SyncFailed)
                return@launch
            }

            // After a cancel, the sync results are still reported, but DCS signing is skipped.
            if (syncJobHolder.isCancelled()) {
                Log.d("loadUserStatuses job was canceled")
                completeResults(users, callback, syncResults)
                return@launch
            }

            if (!dcsRepository.isDcsEnabled) {
                Log.d("loadUserStatuses job complete")
                completeResults(users, callback, syncResults, signatureStatuses = null)
                return@launch
            }

            val signatureResult = dcsRepository.batchSign(users)
            // A signing failure does not fail the load: the statuses become null, so no per-user
            // signature errors or DCS updates happen.
            val signatureStatuses = if (signatureResult.isEmpty()) {
                Log.e("Unexpected error while loading DCS signatures: " + signatureResult.getError())
                null
            } else {
                signatureResult.getValue()
            }

            Log.d("loadUserStatuses job complete")
            completeResults(users, callback, syncResults, signatureStatuses = signatureStatuses)
        }
        syncJobHolder.job = job
    }

    fun cancelPendingLoads() {
        syncJobHolder.cancel()
    }

    /**
     * Makes this user current and refreshes consents before the item is evaluated. NOT_FOUND gives
     * NEW_USER, ERROR and UNKNOWN give ERROR, and only SUCCESS applies the token.
     */
    private fun resolveUserStatus(
        params: MultiUserSyncParams,
        user: DidomiUserParameters,
        item: BatchResponseItem,
    ): SyncOutcome {
        organizationUserRepository.setUserParameters(user)
        refreshConsentsIfNeeded()
        return when (item.status()) {
            BatchResponseItem.Status.NOT_FOUND -> SyncOutcome.NEW_USER.also { Log.d("User ${user.userAuth.id} not found") }
            BatchResponseItem.Status.SUCCESS -> evaluateSyncResult(params, user, item)
            BatchResponseItem.Status.ERROR, BatchResponseItem.Status.UNKNOWN -> SyncOutcome.ERROR.also {
                Log.e("Error while loading user ${user.userAuth.id}")
            }
        }
    }

    private fun evaluateSyncResult(
        params: MultiUserSyncParams,
        user: DidomiUserParameters,
        item: BatchResponseItem,
    ): SyncOutcome {
        tokenRepository.markSynced()
        val responseUser = item.user
        val token: ResponseToken? = responseUser?.token

        // A missing or expired token leaves local consents untouched.
        return if (token == null || token.isExpired(configurationRepository.appConfig)) {
            Log.d("User ${user.userAuth.id} token is expired or not available")
            SyncOutcome.TOKEN_EXPIRED
        } else {
            // The server's TCF CS is passed on only when useSyncedTcfCs is set.
            val consentUpdated = consentRepository.setConsentStatusFromParameters(
                UserStatusParameters.fromResponseConsents(token.consents, if (useSyncedTcfCs) responseUser?.tcfCs else null),
            )

            var dcsNeeded = dcsRepository.needsSignature()
            // When the consents did not change, the TCF consent is saved locally. If no signature
            // is needed yet but this user's dcsUserAuth is not the signed one, the stored DCS is
            // removed and a signature is requested.
            if (!consentUpdated) {
                consentRepository.saveTcfConsent()
                if (!dcsNeeded && !tokenRepository.isSignedDcsUser(user.dcsUserAuth)) {
                    dcsRepository.removeInvalidDcs()
                    dcsNeeded = true
                }
            }
            if (dcsNeeded) {
                // The DCS string is recorded in params.extraHeaders under this user's id only when
                // a value exists.
                dcsRepository.dcsValue?.let { dcsString ->
                    params.extraHeaders[user.userAuth.id] = dcsString
                }
            }
            SyncOutcome.SUCCESS
        }
    }

    private fun createSyncParams(users: Array<DidomiUserParameters>): MultiUserSyncParams =
        MultiUserSyncParams(
            agent = userAgentRepository.userAgent,
            deviceId = userRepository.userId,
            sdkVersion = contextHelper.sdkVersion,
            sourceType = contextHelper.getPlatform(),
            users = users,
            apiKey = configurationRepository.apiKey,
            domain = contextHelper.packageName,
        )

    /**
     * Builds results in input order before the revert, because buildUserStatusResult switches the
     * current user for each user with stored data.
     */
    private fun completeResults(
        users: Array<DidomiUserParameters>,
        didomiCallback: (Array<LoadUserStatusResult>) -> Unit,
        syncResults: Map<String, SyncOutcome>? = null,
        error: LoadUserStatusResult.Error? = null,
        signatureStatuses: Map<String, SyncStatus.SignatureState>? = null,
        mainUserBackedUp: Boolean = true,
    ) {
        // Calls made before the batch ran have not saved the user yet; saving here lets the revert
        // below restore the same user.
        if (!mainUserBackedUp) {
            organizationUserRepository.saveCurrentUser()
        }
        val results = users.map { user ->
            buildUserStatusResult(user, syncResults, signatureStatuses, error)
        }.toTypedArray()

        organizationUserRepository.revertUser()
        refreshConsentsIfNeeded()
        syncJobHolder.signalCompletion()

        // The callback always runs on the main dispatcher, whichever path produced the results.
        CoroutineScope(mainDispatcher).launch {
            didomiCallback(results)
        }
    }

    private fun buildUserStatusResult(
        user: DidomiUserParameters,
        syncResults: Map<String, SyncOutcome>?,
        signatureStatuses: Map<String, SyncStatus.SignatureState>?,
        error: LoadUserStatusResult.Error?,
    ): LoadUserStatusResult {
        val userId = user.userAuth.id
        // A user with no sync entry, or a load with no results at all, falls back to ERROR.
        val syncOutcome = syncResults?.get(userId) ?: SyncOutcome.ERROR
        val signatureState = signatureStatuses?.get(userId)

        // Error precedence: a batch-wide error first, then SyncFailed for an ERROR outcome, then
        // the signature state's own error.
        val mappedError = when {
            error != null -> error
            syncOutcome == SyncOutcome.ERROR -> LoadUserStatusResult.Error.SyncFailed
            signatureState != null -> signatureState.toLoadError()
            else -> null
        }

        // A status is built only when local data exists for this user. Failed and InvalidResult
        // signatures remove the stored DCS, and Success records the signed DCS user before the
        // status is created.
        val hasCurrentUserStatus = userStorageRepository.hasUserData(sharedPreferences, user.userAuth)
        val currentUserStatus = when {
            hasCurrentUserStatus -> {
                organizationUserRepository.setUserParameters(user)
                refreshConsentsIfNeeded()

                when (signatureState) {
                    SyncStatus.SignatureState.Failed,
                    SyncStatus.SignatureState.InvalidResult,
                    -> dcsRepository.removeInvalidDcs()

                    SyncStatus.SignatureState.Success -> {
                        val dcsUserAuth = user.dcsUserAuth
                        if (dcsUserAuth != null) {
                            tokenRepository.updateSignedDcsUser(dcsUserAuth)
                        }
                    }

                    else -> Unit
                }
                userStatusRepository.createCurrentUserStatus(
                    consentRepository,
                )
            }

            else -> null
        }

        // syncDate and the Cached/Synced-versus-Invalid choice both depend on whether a local
        // status was built; with no stored data, syncDate is null and ERROR maps to Invalid.
        return LoadUserStatusResult(
            currentUserStatus = currentUserStatus,
            userAuth = user.userAuth,
            syncDate = if (currentUserStatus != null) {
                DateFormatter.format(tokenRepository.getConsentToken().lastSyncDate)
            } else {
                null
            },
            status = syncOutcome.toLoadStatus(currentUserStatus != null),
            error = mappedError,
        )
    }

}
