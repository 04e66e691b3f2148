package io.didomi.sdk

import android.content.SharedPreferences
import androidx.core.content.edit
import io.didomi.sdk.apiEvents.ApiEventsRepository
import io.didomi.sdk.consent.model.ConsentStatus
import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class ConsentRepository(
    private val apiEventsRepository: ApiEventsRepository,
    private val configurationRepository: ConfigRepository,
    private val dcsRepository: DCSRepository,
    private val eventsRepository: EventsRepository,
    private val googleManager: GoogleManager,
    private val gppRepository: GppRepository,
    private val iabStorageRepository: IabStorageRepository,
    private val purposeStatusRepository: ConsentStatusCalculator,
    private val tokenRepository: TokenRepository,
    private val userStatusRepository: UserStatusManager,
    private val vendorRepository: VendorRepository,
    private val languagesHelper: TranslationManager,
    private val sharedPreferences: SharedPreferences,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * This is evaluated once, on the first read of version, and the result is cached even if the
     * configuration changes later. It is null when TCF is disabled.
     */
    private val versionLazy: Lazy<Int?> = lazy {
        if (configurationRepository.isTcfEnabled) {
            iabStorageRepository.getVersion()
        } else {
            null
        }
    }

    val version: Int? by versionLazy

    /**
     * This runs during construction, so every constructor dependency must be usable here. It may
     * write preferences and block on coroutineDispatcher.
     */
    init {
        checkTokenOnStart()
    }

    /**
     * Synchronize the DCS data
     */
    private suspend fun saveDcs() {
        dcsRepository.save()
    }

    /**
     * Synchronize the gpp consent status
     */
    private suspend fun syncGpp() {
        // The GPP status is saved only when TCF settings exist. Otherwise this does nothing.
        configurationRepository.tcfSettings?.let {
            gppRepository.save(userStatusRepository.getUserStatus().toGppStatus())
        }
    }

    /**
     * Do some additional work when a consent token is being reset
     */
    private fun onConsentTokenReset() {
        saveTcfConsent()
        // The TCF consent is written first. DCS and GPP then run in sequence on
        // coroutineDispatcher, and this call blocks until both are done.
        runBlocking(coroutineDispatcher) {
            launch {
                saveDcs()
                syncGpp()
            }
        }
    }

    /**
     * Returns the current TCF consent string which contains information about the current consent state.
     */
    fun getTcfConsentString(): String? = iabStorageRepository.readConsentString(sharedPreferences)

    fun getConsentToken(): ConsentToken = tokenRepository.getConsentToken()

    /** Version of the stored TC string (sent along with a sync). */
    fun getTcfVersion(): Int = iabStorageRepository.getVersion()

    /** Saves the DCS data again after a sync that left the local status unchanged. */
    fun refreshDcs() = runBlocking(coroutineDispatcher) { saveDcs() }

    /**
     * Stores a TCF consent object to device
     *
     * @param tcfCs the consent string if already acquired from the wrapper, or `null`
     */
    fun saveTcfConsent(tcfCs: String? = null) {
        // The token is saved before it is read back and stored, so the stored consent matches the
        // persisted token. googleManager is reset after the write.
        tokenRepository.saveToken()

        // Store the token to shared preferences
        storeTcfConsent(getConsentToken(), tcfCs)

        googleManager.reset()
    }

    /**
     * Stores a TCF consent object to device
     * @param consentToken The consent information to store to the device
     * @param tcfCs The consent string provided by the wrapper, or null
     */
    private fun storeTcfConsent(consentToken: ConsentToken, tcfCs: String? = null) {
        // Failures are only logged. Callers continue, and the change can still be reported as
        // applied.
        try {
            iabStorageRepository.writeConsent(
                sharedPreferences,
                consentToken,
                tcfCs,
                configurationRepository.appConfig,
                configurationRepository.iabConfig,
                vendorRepository.publisherRestrictions,
                vendorRepository.getVendorsWithSpecialPurposesAndNoLI(),
                languagesHelper.selectedLanguageCode
            )
        } catch (e: Exception) {
            Log.e("Unable to store TCF consent information to device", e)
        }
    }

    /**
     * Checks if the status for all purposes and vendors is not UNKNOWN.
     */
    private fun hasNoUnknownConsent(purposes: Set<InternalPurpose>, vendors: Set<InternalVendor>): Boolean {
        // The check returns false at the first UNKNOWN. Empty sets give true.
        purposes.forEach { purpose ->
            if (purposeStatusRepository.getPurposeStatusOrUnknown(purpose.id) == ConsentStatus.UNKNOWN) {
                return false
            }
        }

        vendors.forEach { vendor ->
            if (getConsentToken().legitimateVendorStatus(vendor) == ConsentStatus.UNKNOWN) {
                return false
            }
        }

        return true
    }

    /**
     * This runs at most once per install for GDPR: after the flag is set it is skipped. When there
     * is no existing token, only the flag is written.
     */
    private fun applyTimestampGranularityMigration(existingToken: Boolean) {
        // Timestamp granularity migration
        if (configurationRepository.isGdpr() &&
            !sharedPreferences.getBoolean("Didomi_IAB_Timestamp_granularity_days", false)
        ) {
            if (existingToken) {
                // A token already exists, simply write it again to store the timestamp
                storeTcfConsent(getConsentToken())
            }
            sharedPreferences.edit {
                putBoolean("Didomi_IAB_Timestamp_granularity_days", true)
            }
        }
    }

    /**
     * Determines whether a given vendor's status is [ConsentStatus.UNKNOWN]
     * for both regular and legitimate consent
     *
     * @param vendorId A vendor's ID (not STD/GVL ID)
     * @return true, if both the regular and legitimate consent are UNKNOWN,
     * otherwise it will return false
     */
    fun isVendorStatusUnknown(vendorId: String) =
        getConsentToken().vendorStatusById(vendorId) == ConsentStatus.UNKNOWN &&
            getConsentToken().legitimateVendorStatusById(vendorId) == ConsentStatus.UNKNOWN

    /**
     * Update the user's consent status
     *
     * @param enabledPurposes The consent purposes to enable
     * @param disabledPurposes The consent purposes to disable
     * @param enabledLegitimatePurposes The legitimate interest purposes to enable
     * @param disabledLegitimatePurposes The legitimate interest purposes to disable
     * @param enabledVendors The consent vendors to enable
     * @param disabledVendors The consent vendors to disable
     * @param enabledLegitimateVendors The legitimate interest vendors to enable
     * @param disabledLegitimateVendors The legitimate interest vendors to disable
     * @param tcfCs the consent string if already acquired from the wrapper, or `null`
     * @param callback An optional callback when the new consent status is changed
     */
    fun setUserConsentStatusAndNotify(
        enabledPurposes: Set<InternalPurpose>?,
        disabledPurposes: Set<InternalPurpose>?,
        enabledLegitimatePurposes: Set<InternalPurpose>?,
        disabledLegitimatePurposes: Set<InternalPurpose>?,
        enabledVendors: Set<InternalVendor>?,
        disabledVendors: Set<InternalVendor>?,
        enabledLegitimateVendors: Set<InternalVendor>?,
        disabledLegitimateVendors: Set<InternalVendor>?,
        tcfCs: String?,
        callback: (() -> Unit)?
    ): Boolean {
        // Call setUserConsentStatus and notify only if it is modified
        val filteredEnabledPurposes = enabledPurposes.getPurposes()
        // Purposes for which isPurposeEnabled is true are dropped from every list. A null list
        // becomes empty.
        val filteredDisabledPurposes = disabledPurposes.getPurposes()
        val filteredEnabledLegitimatePurposes = enabledLegitimatePurposes.getPurposes()
        val filteredDisabledLegitimatePurposes = disabledLegitimatePurposes.getPurposes()
        val namespacePubIds = vendorRepository.getNamespacePubIds()
        val legIntIds = vendorRepository.getLegIntIds()
        // Namespace publisher ids are always added to the enabled vendors and removed from the
        // disabled ones, and legIntIds are handled the same way for legitimate interest. For
        // example, disabledVendors {A, P} with namespacePubIds {P} gives disabled {A}, and P ends
        // up enabled.
        val changed = getConsentToken().applySets(
            enabledPurposes = filteredEnabledPurposes,
            disabledPurposes = filteredDisabledPurposes,
            enabledLegitimatePurposes = filteredEnabledLegitimatePurposes,
            disabledLegitimatePurposes = filteredDisabledLegitimatePurposes,
            enabledVendors = (enabledVendors ?: emptySet<InternalVendor>()) + namespacePubIds,
            disabledVendors = (disabledVendors ?: emptySet<InternalVendor>()) - namespacePubIds,
            enabledLegIntVendors = (enabledLegitimateVendors ?: emptySet<InternalVendor>()) + legIntIds,
            disabledLegIntVendors = (disabledLegitimateVendors ?: emptySet<InternalVendor>()) - legIntIds
        )

        // Nothing is stored, synced or notified unless applySets reports a change. markUpdated
        // runs before saveTcfConsent so the stored consent carries the new update time.
        if (changed) {
            tokenRepository.markUpdated()
            saveTcfConsent(tcfCs)

            // Sync DCS data
            runBlocking(coroutineDispatcher) {
                launch {
                    saveDcs()
                    syncGpp()
                }
            }
            callback?.invoke()
        }

        return changed
    }

    /**
     * Only this overload is synchronized, so the snapshot of previous ids and the update happen
     * under one lock and two concurrent calls cannot interleave between them. Calling the
     * 10-argument overload directly takes no lock.
     */
    @Synchronized
    fun setUserConsentStatusAndNotify(
        enabledConsentPurposes: Set<InternalPurpose>?,
        disabledConsentPurposes: Set<InternalPurpose>?,
        enabledLIPurposes: Set<InternalPurpose>?,
        disabledLIPurposes: Set<InternalPurpose>?,
        enabledConsentVendors: Set<InternalVendor>?,
        disabledConsentVendors: Set<InternalVendor>?,
        enabledLIVendors: Set<InternalVendor>?,
        disabledLIVendors: Set<InternalVendor>?,
        tcfCs: String?,
        sendAPIEvent: Boolean,
        eventAction: String?
    ): Boolean {
        // The previous ids are captured before the update so the callback can report the state as
        // it was before this change.
        val previouslyEnabledPurposeIds: Set<String> = getConsentToken().enabledPurposeIds
        val previouslyDisabledPurposeIds: Set<String> = getConsentToken().disabledPurposeIds
        val previouslyEnabledLegitimatePurposeIds: Set<String> = getConsentToken().enabledLegitimatePurposeIds
        val previouslyDisabledLegitimatePurposeIds: Set<String> = getConsentToken().disabledLegitimatePurposeIds

        val previouslyEnabledVendorIds = getConsentToken().enabledVendorIds
        val previouslyDisabledVendorIds = getConsentToken().disabledVendorIds
        val previouslyEnabledLegitimateVendorIds = getConsentToken().enabledLegitimateVendorIds
        val previouslyDisabledLegitimateVendorIds = getConsentToken().disabledLegitimateVendorIds

        return setUserConsentStatusAndNotify(
            enabledConsentPurposes,
            disabledConsentPurposes,
            enabledLIPurposes,
            disabledLIPurposes,
            enabledConsentVendors,
            disabledConsentVendors,
            enabledLIVendors,
            disabledLIVendors,
            tcfCs
        ) {
            notifyConsentChanged(
                previouslyEnabledPurposeIds,
                previouslyDisabledPurposeIds,
                previouslyEnabledLegitimatePurposeIds,
                previouslyDisabledLegitimatePurposeIds,
                previouslyEnabledVendorIds,
                previouslyDisabledVendorIds,
                previouslyEnabledLegitimateVendorIds,
                previouslyDisabledLegitimateVendorIds,
                sendAPIEvent,
                eventAction
            )
        }
    }

    /**
     * Empty defaults let callers without a prior state notify. Listeners are always notified and
     * user status is always sent. The API event is sent only when sendAPIEvent is true and
     * eventAction is non-null.
     */
    fun notifyConsentChanged(
        previouslyEnabledPurposeIds: Set<String> = emptySet(),
        previouslyDisabledPurposeIds: Set<String> = emptySet(),
        previouslyEnabledLegitimatePurposeIds: Set<String> = emptySet(),
        previouslyDisabledLegitimatePurposeIds: Set<String> = emptySet(),
        previouslyEnabledVendorIds: Set<String> = emptySet(),
        previouslyDisabledVendorIds: Set<String> = emptySet(),
        previouslyEnabledLegitimateVendorIds: Set<String> = emptySet(),
        previouslyDisabledLegitimateVendorIds: Set<String> = emptySet(),
        sendAPIEvent: Boolean,
        eventAction: String?
    ) {
        // Send event to warn listeners
        eventsRepository.triggerEvent(ConsentChangedEvent())

        // Force optimistic send of events
        eventsRepository.send(userStatusRepository.getUserStatus())

        // Purposes go through the same filter before the API event, so those for which
        // isPurposeEnabled is true are left out. Vendor ids are sent unfiltered.
        val enabledPurposes = getConsentToken().enabledPurposeSet.getPurposes()
        val disabledPurposes = getConsentToken().disabledPurposeSet.getPurposes()
        val enabledLegitimatePurposes = getConsentToken().enabledLegitimatePurposeSet.getPurposes()
        val disabledLegitimatePurposes = getConsentToken().disabledLegitimatePurposeSet.getPurposes()

        // Send API event
        if (sendAPIEvent && eventAction != null) {
            apiEventsRepository.trackConsentGiven(
                enabledPurposes.getPurposeIds(),
                disabledPurposes.getPurposeIds(),
                enabledLegitimatePurposes.getPurposeIds(),
                disabledLegitimatePurposes.getPurposeIds(),
                getConsentToken().enabledVendorIds,
                getConsentToken().disabledVendorIds,
                getConsentToken().enabledLegitimateVendorIds,
                getConsentToken().disabledLegitimateVendorIds,
                previouslyEnabledPurposeIds,
                previouslyDisabledPurposeIds,
                previouslyEnabledLegitimatePurposeIds,
                previouslyDisabledLegitimatePurposeIds,
                previouslyEnabledVendorIds,
                previouslyDisabledVendorIds,
                previouslyEnabledLegitimateVendorIds,
                previouslyDisabledLegitimateVendorIds,
                eventAction
            )
        }
    }

    /**
     * Logs an error for every essential purpose that a consent status is set for
     */
    private fun warnAboutEssentialPurposes(enabledPurposeIds: Set<String>?, disabledPurposeIds: Set<String>?) {
        // Ids that pass isPurposeEnabled are collected from both lists into one set, so an id in
        // both lists is logged once. Null lists are skipped. Nothing is rejected here; the ids are
        // passed on unchanged.
        val enabledEssentialPurposeIds = HashSet<String>()
        val disabledEssentialPurposeIds = HashSet<String>()
        val essentialPurposeIds = HashSet<String>()
        enabledPurposeIds?.forEach { purposeId ->
            if (purposeStatusRepository.isPurposeEnabled(purposeId)) {
                enabledEssentialPurposeIds.add(purposeId)
            }
        }
        disabledPurposeIds?.forEach { purposeId ->
            if (purposeStatusRepository.isPurposeEnabled(purposeId)) {
                disabledEssentialPurposeIds.add(purposeId)
            }
        }
        essentialPurposeIds.addAll(enabledEssentialPurposeIds)
        essentialPurposeIds.addAll(disabledEssentialPurposeIds)
        essentialPurposeIds.forEach { purposeId ->
            Log.e("Cannot set consent status for essential purpose $purposeId")
        }
    }

    /**
     * Set the user consent status and notify listeners if it is changed
     * @param parameters The parameters with all the consent status changes
     * @return true if the user status is changed or false if not
     */
    fun setConsentStatusFromParameters(parameters: UserStatusParameters): Boolean {
        // Log an error in case consent is set for essential purposes
        warnAboutEssentialPurposes(parameters.enabledConsentPurposeIds, parameters.disabledConsentPurposeIds)

        // Null id sets are replaced with empty sets before lookup.
        return setUserConsentStatusAndNotify(
            enabledConsentPurposes = vendorRepository.getPurposes(parameters.enabledConsentPurposeIds ?: emptySet()),
            disabledConsentPurposes = vendorRepository.getPurposes(parameters.disabledConsentPurposeIds ?: emptySet()),
            enabledLIPurposes = vendorRepository.getPurposes(parameters.enabledLIPurposeIds ?: emptySet()),
            disabledLIPurposes = vendorRepository.getPurposes(parameters.disabledLIPurposeIds ?: emptySet()),
            enabledConsentVendors = vendorRepository.getVendors(parameters.enabledConsentVendorIds ?: emptySet()),
            disabledConsentVendors = vendorRepository.getVendors(parameters.disabledConsentVendorIds ?: emptySet()),
            enabledLIVendors = vendorRepository.getVendors(parameters.enabledLIVendorIds ?: emptySet()),
            disabledLIVendors = vendorRepository.getVendors(parameters.disabledLIVendorIds ?: emptySet()),
            tcfCs = parameters.tcfCs,
            sendAPIEvent = parameters.sendAPIEvent,
            eventAction = parameters.eventAction
        )
    }

    /**
     * Set all the user consent status and notify listeners if any is changed
     * @param purposesConsentStatus the new consent status for purposes
     * @param purposesLIStatus the new consent status for legitimate interests purposes
     * @param vendorsConsentStatus the new consent status for vendors
     * @param vendorsLIStatus the new consent status for legitimate interest vendors
     * @param eventAction the action source. If it is null, no event to the API will be sent
     * @return true if the user status is changed or false if not
     */
    fun setAllConsentStatuses(
        purposesConsentStatus: Boolean,
        purposesLIStatus: Boolean,
        vendorsConsentStatus: Boolean,
        vendorsLIStatus: Boolean,
        eventAction: String?
    ): Boolean {
        // Each flag decides which side of a pair receives the full set; the other side is empty.
        // Legitimate interest pairs use only the legIntPurposes and legIntVendors sets.
        val enabledPurposes = if (purposesConsentStatus) vendorRepository.getAllPurposes() else emptySet()
        val disabledPurposes = if (purposesConsentStatus) emptySet() else vendorRepository.getAllPurposes()
        val enabledLegitimatePurposes = if (purposesLIStatus) vendorRepository.getLegIntPurposes() else emptySet()
        val disabledLegitimatePurposes = if (purposesLIStatus) emptySet() else vendorRepository.getLegIntPurposes()
        val enabledVendors = if (vendorsConsentStatus) vendorRepository.getAllVendors() else emptySet()
        val disabledVendors = if (vendorsConsentStatus) emptySet() else vendorRepository.getAllVendors()
        val enabledLegitimateVendors = if (vendorsLIStatus) vendorRepository.getLegIntVendors() else emptySet()
        val disabledLegitimateVendors = if (vendorsLIStatus) emptySet() else vendorRepository.getLegIntVendors()

        // sendAPIEvent is always true here, so a null eventAction is what suppresses the API
        // event.
        return setUserConsentStatusAndNotify(
            enabledConsentPurposes = enabledPurposes,
            disabledConsentPurposes = disabledPurposes,
            enabledLIPurposes = enabledLegitimatePurposes,
            disabledLIPurposes = disabledLegitimatePurposes,
            enabledConsentVendors = enabledVendors,
            disabledConsentVendors = disabledVendors,
            enabledLIVendors = enabledLegitimateVendors,
            disabledLIVendors = disabledLegitimateVendors,
            sendAPIEvent = true,
            tcfCs = null,
            eventAction = eventAction
        )
    }

    /**
     * Legitimate interest purposes and vendors that the token does not explicitly disable are
     * treated as enabled. For example, legInt purposes {p1, p2, p3} with {p2} disabled gives
     * enabled {p1, p3}. The changes go to a deep copy, not to the passed token.
     */
    private fun copyConsentToken(token: ConsentToken): ConsentToken {
        val legIntPurposes = vendorRepository.getLegIntPurposes()
        val legIntVendors = vendorRepository.getLegIntVendors()
        val enabledLegitimatePurposes = legIntPurposes subtract
            token.disabledLegitimatePurposeSet
        val enabledLegitimateVendors = legIntVendors subtract
            token.disabledLegitimateVendorSet
        val copy = token.deepCopy
        copy.applySets(
            enabledPurposes = token.enabledPurposeSet,
            disabledPurposes = token.disabledPurposeSet,
            enabledLegitimatePurposes = enabledLegitimatePurposes,
            disabledLegitimatePurposes = token.disabledLegitimatePurposeSet,
            enabledVendors = token.enabledVendorSet,
            disabledVendors = token.disabledVendorSet,
            enabledLegIntVendors = enabledLegitimateVendors,
            disabledLegIntVendors = token.disabledLegitimateVendorSet
        )
        return copy
    }

    /**
     * Return the purposes that are not enabled in the given list.
     */
    fun Collection<InternalPurpose>?.getPurposes(
    ): Set<InternalPurpose> = this?.filterNot {
        purposeStatusRepository.isPurposeEnabled(it.id)
    }?.toSet().orEmpty()

    /** The purposes of [purposes] the user chooses for (the essential ones left out). */
    fun filterPurposes(purposes: Collection<InternalPurpose>): Set<InternalPurpose> = purposes.getPurposes()

    /**
     * Checks if all of the data is known for the given purposesIds and vendorIds.
     */
    fun hasNoUnknownStatuses(
        purposes: Set<InternalPurpose>,
        vendors: Set<InternalVendor>
    ): Boolean {
        // Consent status is checked here, while hasNoUnknownConsent checks legitimate interest
        // status. Empty sets give true.
        purposes.forEach {
            if (purposeStatusRepository.getPurposeConsentStatus(it.id) == ConsentStatus.UNKNOWN) {
                return false
            }
        }
        vendors.forEach {
            if (getConsentToken().vendorStatus(it) == ConsentStatus.UNKNOWN) {
                return false
            }
        }
        return true
    }

    /**
     * existingToken is read before any reset. A freshly created token is therefore stored only by
     * the reset path, and the migration below only sets its flag.
     */
    fun checkTokenOnStart() {
        val existingToken = tokenRepository.loadTokenOrReset()

        if (!existingToken) {
            onConsentTokenReset()
        }

        applyTimestampGranularityMigration(existingToken)
    }

    /**
     * Calculate if the current user consent status requires an update from the choices he/she make
     */
    fun needsConsentUpdate(): Boolean {
        return isPurposesConsentOutdated() || isVendorsConsentOutdated()
    }

    /**
     * Calculate if the current purpose list requires an update from the choices the user makes
     */
    fun isPurposesConsentOutdated(): Boolean {
        return when {
            // With customization disabled, consent is never considered outdated.
            !configurationRepository.isCustomizationEnabled() -> false

            // If there are no purposes in the configuration there is no point in updating consent
            vendorRepository.getRequiredPurposes().isEmpty() -> false

            // check if we have no undecided
            else -> !hasNoUnknownStatuses(
                vendorRepository.getAllPurposes(),
                vendorRepository.getAllVendors()
            )
        }
    }

    /**
     * Calculate if the current vendor list requires an update from the choices the user makes
     */
    fun isVendorsConsentOutdated(): Boolean {
        return when {
            !configurationRepository.isCustomizationEnabled() -> false
            // No legitimate interest vendors means vendor consent is never outdated.
            vendorRepository.getLegIntVendors().isEmpty() -> false

            // check if we have no undecided
            else -> !hasNoUnknownConsent(
                vendorRepository.getLegIntPurposes(),
                vendorRepository.getLegIntVendors()
            )
        }
    }

    /**
     * Reset the user current choices
     */
    fun resetConsent() {
        // The token is reset first, then written out and synced by onConsentTokenReset.
        tokenRepository.resetToken()
        onConsentTokenReset()
    }

    /**
     * Ensures that a consent token exists.
     * This is useful in case we need to initialize it before reading any consent data from it.
     */
    fun ensureConsentToken() {
        // The token is written only when no choice has been made yet. The stored copy has the
        // legitimate interest defaults filled in.
        if (hasConsent()) {
            return
        }

        // No consent chosen yet, creating an empty one
        storeTcfConsent(copyConsentToken(getConsentToken()))
    }

    /**
     * The regulation check comes first, so needsConsentUpdate is not evaluated when the regulation
     * is NONE.
     */
    fun shouldShowConsentNotice(): Boolean =
        configurationRepository.regulation != Regulation.NONE &&
            (needsConsentUpdate() || isTokenUpToDate())

    fun hasConsent(): Boolean {
        return getConsentToken().hasAnyChoice
    }

    fun isTokenUpToDate(): Boolean {
        val configuredDuration = configurationRepository.appConfig.consentDuration
        // This is true once the days since the last update reach the configured duration. For
        // example, with a duration of 365 and an update 400 days ago it returns true.
        return DateFormatter.getDaysSince(getConsentToken().updated) >= configuredDuration
    }

    companion object
}
