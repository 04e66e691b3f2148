/*
 * Synchronizes local consent state with a remote server and reports the outcome to callers and
 * event listeners. A sync first snapshots the consent token, user identity, device and DCS data
 * into SyncParams and hands it to the sync repository. It then branches on the returned status: it
 * may reset or apply consent, mark the token synced, request a DCS signature, fire SyncDone,
 * SyncReady or SyncError events, and invoke the caller's callback with a SyncStatus. Both entry
 * points cancel the last non-blocking job before they start.
 */
package io.didomi.sdk

import io.didomi.sdk.apiEvents.ApiEventsRepository
import io.didomi.sdk.config.app.SyncConfiguration
import io.didomi.sdk.consent.model.ConsentChoices
import io.didomi.sdk.events.SyncDoneEvent
import io.didomi.sdk.events.SyncErrorEvent
import io.didomi.sdk.events.SyncReadyEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class SyncManager(
    private val configurationRepository: ConfigRepository,
    private val consentRepository: ConsentRepository,
    private val dcsRepository: DCSRepository,
    private val organizationUserRepository: CurrentUserState,
    private val syncRepository: SyncRepository,
    private val tokenRepository: TokenRepository,
    private val userAgentRepository: UserAgentProvider,
    private val userRepository: UserIdStore,
    private val contextHelper: SdkEnvironment,
    private val eventsRepository: EventsRepository,
    private val apiEventsRepository: ApiEventsRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * Holds the job of the latest nonBlockingSync; blockingSync cancels it but never stores its
     * own work here.
     */
    private var syncJob: Job? = null

    /**
     * Read once on first access, so any later change to appConfig.sync is not seen by this
     * manager.
     */
    private val configuration: SyncConfiguration by lazy {
        configurationRepository.appConfig.sync
    }

    /**
     * Both entry points call this inside their coroutine, so the snapshot reflects state when the
     * sync actually starts running.
     */
    private fun buildSyncParameters(): SyncParams {
        val consentToken = tokenRepository.getConsentToken()

        return SyncParams(
            created = consentToken.created,
            updated = consentToken.updated,
            lastSyncDate = consentToken.lastSyncDate,
            userAuth = organizationUserRepository.userAuth,
            synchronizedUserAuths = organizationUserRepository.userAuthParamsList,
            agent = userAgentRepository.userAgent,
            apiKey = configurationRepository.apiKey,
            deviceId = userRepository.userId,
            sdkVersion = contextHelper.sdkVersion,
            sourceType = contextHelper.getPlatform(),
            domain = contextHelper.packageName,
            consentPurposes = ConsentChoices(
                consentToken.enabledPurposeIds,
                consentToken.disabledPurposeIds
            ),
            liPurposes = ConsentChoices(
                consentToken.enabledLegitimatePurposeIds,
                consentToken.disabledLegitimatePurposeIds
            ),
            consentVendors = ConsentChoices(
                consentToken.enabledVendorIds,
                consentToken.disabledVendorIds
            ),
            liVendors = ConsentChoices(
                consentToken.enabledLegitimateVendorIds,
                consentToken.disabledLegitimateVendorIds
            ),
            billable = if (organizationUserRepository.consentOverride == false) {
                // Only an explicit consentOverride of false makes the sync billable; true or null
                // both leave billable as null.
                true
            } else null,
            dcsValue = dcsRepository.dcsValue,
            dcsUserAuth = organizationUserRepository.dcsUserAuth,
            dcsSignatureRequired = dcsRepository.needsSignature(),
            tcfConsentString = consentRepository.getTcfConsentString(),
            tcfVersion = consentRepository.getTcfVersion()
        )
    }

    /**
     * The calling thread waits until doSync, including any DCS signature request and the callback,
     * has returned; runBlocking throws InterruptedException if that thread is interrupted while
     * waiting.
     */
    @Throws(InterruptedException::class)
    fun blockingSync(callback: ((SyncStatus) -> Unit)? = null) {
        runBlocking(coroutineDispatcher) {
            syncJob?.cancel()
            doSync(buildSyncParameters(), callback)
        }
    }

    /**
     * Returns at once, and the callback runs on a coroutineDispatcher thread; cancelling the
     * previous job is cooperative, so work already in progress may still complete.
     */
    fun nonBlockingSync(callback: ((SyncStatus) -> Unit)? = null) {
        syncJob?.cancel()
        syncJob = CoroutineScope(coroutineDispatcher).launch {
            doSync(buildSyncParameters(), callback)
        }
    }

    /**
     * Every status except ERROR and unlisted ones ends in finishSync, which fires SyncDone and
     * then SyncReady.
     */
    suspend fun doSync(parameters: SyncParams, callback: ((SyncStatus) -> Unit)?) {
        val syncResult = syncRepository.doSync(parameters)
        when (syncResult.status) {
            SyncRepository.SyncStatus.NOT_NEEDED -> {
                // In this branch finishSync runs before the callback, whereas the other finishing
                // branches invoke the callback first.
                val dcsSignatureState = getDcsSignatureStatus(parameters)
                // Even if not synchronized, sync "is ready" and must call the callback.
                finishSync(SyncReadyEvent(parameters.userAuth?.id, false) {
                    Log.d("Sync not enabled or not required. `sync.acknowledged` API event will not be triggered.")
                    false
                })
                // Reports NotRequired when sync is enabled but the repository returned NOT_NEEDED,
                // and Disabled when sync.enabled is false.
                callback?.invoke(
                    SyncStatus(
                        dcsSignatureState,
                        if (configuration.enabled) {
                            SyncStatus.SyncState.NotRequired
                        } else {
                            SyncStatus.SyncState.Disabled
                        }
                    )
                )
            }
            SyncRepository.SyncStatus.NEW_USER -> {
                TimeMeasure.instance.logElapsed("User status is unknown from server (new user). Doing nothing.")
                // Here the SyncReady action only logs and returns false, unlike the SUCCESS
                // branch, whose action tracks the sync acknowledgement API event.
                handleNewUser(parameters, SyncReadyEvent(parameters.userAuth?.id, false) {
                    Log.d("New sync user. `sync.acknowledged` API event will not be triggered.")
                    false
                }, callback)
            }
            SyncRepository.SyncStatus.ALREADY_SYNCED -> {
                TimeMeasure.instance.logElapsed("User status is already up to date from server. Doing nothing.")
                notifySyncResult(parameters, SyncReadyEvent(parameters.userAuth?.id, false) {
                    Log.d("User status already up-to-date. `sync.acknowledged` API event will not be triggered.")
                    false
                }, SyncStatus.SyncState.SuccessAlreadySynced, callback)
            }
            SyncRepository.SyncStatus.TOKEN_EXPIRED -> {
                TimeMeasure.instance.logElapsed("User status retrieved from server is expired. Consent will be reset.")
                // Local consent is reset before notifying, and true is passed in the SyncReady
                // slot that SUCCESS fills with whether local status changed.
                consentRepository.resetConsent()
                notifySyncResult(parameters, SyncReadyEvent(parameters.userAuth?.id, true) {
                    Log.d("Remote user status was expired. `sync.acknowledged` API event will not be triggered.")
                    false
                }, SyncStatus.SyncState.SuccessStatusTooOld, callback)
            }
            SyncRepository.SyncStatus.SUCCESS -> {
                // Marked before applying remote consent; notifySyncResult marks it again for
                // SuccessSameStatus but skips that for SuccessStatusApplied.
                tokenRepository.markSynced()

                // Attempt to update consent status
                // If the consent status has changed, sync parameters will be updated accordingly
                val consentToken = syncResult.user?.token
                // The remote TCF consent string is used only when sync.useSyncedTcfCs is on;
                // otherwise null is passed.
                val remoteTcfCs = if (configuration.useSyncedTcfCs) {
                    syncResult.user?.tcfCs
                } else null
                val consentStatus = UserStatusParameters.fromResponseConsents(
                    consentToken?.consents,
                    remoteTcfCs
                )
                // A true result selects SuccessStatusApplied, and false selects SuccessSameStatus.
                val updated = consentRepository.setConsentStatusFromParameters(consentStatus)
                TimeMeasure.instance.logElapsed("Local user status was ${if (updated) "updated" else "NOT updated"}.")

                val syncReadyEvent = SyncReadyEvent(parameters.userAuth?.id, updated) {
                    apiEventsRepository.trackSyncAcknowledged()
                }
                // The copy replaces only the two DCS fields; every other field keeps its pre-sync
                // snapshot.
                if (updated) {
                    notifySyncResult(
                        parameters.copy(
                            dcsSignatureRequired = dcsRepository.needsSignature(),
                            dcsValue = dcsRepository.dcsValue
                        ),
                        syncReadyEvent,
                        SyncStatus.SyncState.SuccessStatusApplied,
                        callback
                    )
                } else {
                    notifySyncResult(parameters, syncReadyEvent, SyncStatus.SyncState.SuccessSameStatus, callback)
                }
            }
            // No SyncDone or SyncReady event fires on error, only SyncErrorEvent carrying the
            // repository's message, and no DCS signature is requested.
            SyncRepository.SyncStatus.ERROR -> {
                TimeMeasure.instance.logElapsed("Failing syncing user status (invalid response). Doing nothing.")
                eventsRepository.triggerEvent(SyncErrorEvent(syncResult.message))
                callback?.invoke(
                    SyncStatus(
                        SyncStatus.SignatureState.NotRequested,
                        SyncStatus.SyncState.Failed
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * SyncDone is always dispatched before SyncReady, and both carry the same organization user
     * id.
     */
    private fun finishSync(syncReadyEvent: SyncReadyEvent) {
        TimeMeasure.instance.logElapsed("Syncing done")
        dispatchSyncDone(syncReadyEvent.organizationUserId)
        dispatchSyncReady(syncReadyEvent)
    }

    /**
     * For example, dcsUserAuth set, signature required and dcsValue "  " give a warning and
     * Failed; a null dcsUserAuth gives NotRequired without checking dcsValue; otherwise the
     * repository's requestSignature result is returned.
     */
    private fun getDcsSignatureStatus(params: SyncParams): SyncStatus.SignatureState {
        if (params.dcsUserAuth != null && params.dcsSignatureRequired) {
            params.dcsValue?.let { dcsValue ->
                if (dcsValue.isNotBlank()) {
                    return dcsRepository.requestSignature(
                        dcsValue,
                        params.dcsUserAuth.toDcsUser()
                    )
                }
            }
            Log.w("DCS value is empty, aborting DCS signature request.")
            return SyncStatus.SignatureState.Failed
        }
        return SyncStatus.SignatureState.NotRequired
    }

    /**
     * The callback runs before the events, and no token marking or DCS refresh happens for new
     * users.
     */
    private fun handleNewUser(
        params: SyncParams,
        syncReadyEvent: SyncReadyEvent,
        callback: ((SyncStatus) -> Unit)?
    ) {
        val dcsSignatureStatus = getDcsSignatureStatus(params)
        callback?.invoke(SyncStatus(dcsSignatureStatus, SyncStatus.SyncState.NewUser))
        finishSync(syncReadyEvent)
    }

    private fun dispatchSyncDone(organizationUserId: String?) {
        eventsRepository.triggerEvent(SyncDoneEvent(organizationUserId))
    }

    private fun dispatchSyncReady(syncReadyEvent: SyncReadyEvent) {
        eventsRepository.triggerEvent(syncReadyEvent)
    }

    private fun notifySyncResult(
        params: SyncParams,
        syncReadyEvent: SyncReadyEvent,
        syncStatus: SyncStatus.SyncState,
        callback: ((SyncStatus) -> Unit)?
    ) {
        // SuccessStatusApplied skips both calls because the SUCCESS branch already marked the
        // token before applying consent.
        if (syncStatus != SyncStatus.SyncState.SuccessStatusApplied) {
            tokenRepository.markSynced()
            consentRepository.refreshDcs()
        }

        // The signature check uses params as passed, so for an applied status it sees the DCS
        // values re-read after the consent update.
        val dcsSignatureStatus = getDcsSignatureStatus(params)
        callback?.invoke(SyncStatus(dcsSignatureStatus, syncStatus))
        finishSync(syncReadyEvent)
    }
}
