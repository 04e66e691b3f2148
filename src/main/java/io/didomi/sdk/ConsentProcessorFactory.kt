/*
 * Builds the consent processing objects, and each call returns a new instance. createDataProcessor
 * hands its fourteen dependencies unchanged to the ConsentRepository constructor.
 * createComplianceHandler picks a script evaluator from two configuration flags.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import android.os.Build
import io.didomi.sdk.apiEvents.ApiEventsRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class ConsentProcessorFactory {

    fun createDataProcessor(
        apiEventsRepository: ApiEventsRepository,
        configurationRepository: ConfigRepository,
        dcsRepository: DCSRepository,
        eventsRepository: EventsRepository,
        googleManager: GoogleManager,
        gppRepository: GppRepository,
        iabStorageRepository: IabStorageRepository,
        purposeStatusRepository: ConsentStatusCalculator,
        tokenRepository: TokenRepository,
        userStatusRepository: UserStatusManager,
        vendorRepository: VendorRepository,
        languagesHelper: TranslationManager,
        sharedPreferences: SharedPreferences,
        coroutineDispatcher: CoroutineDispatcher
    ): ConsentRepository {
        // Arguments are positional and must stay in the same order as the ConsentRepository
        // constructor parameters.
        return ConsentRepository(
            apiEventsRepository,
            configurationRepository,
            dcsRepository,
            eventsRepository,
            googleManager,
            gppRepository,
            iabStorageRepository,
            purposeStatusRepository,
            tokenRepository,
            userStatusRepository,
            vendorRepository,
            languagesHelper,
            sharedPreferences,
            coroutineDispatcher
        )
    }

    fun createComplianceHandler(
        configurationRepository: ConfigRepository,
        coroutineDispatcher: CoroutineDispatcher
    ): ScriptEvaluator {
        val rulesetsRequired = configurationRepository.hasPurposes()
        val didomiScriptRequired = configurationRepository.hasConsentString()

        // Either flag alone selects ZiplineScriptEvaluator, which receives the dispatcher. For
        // example, hasPurposes true and hasConsentString false still gives the Zipline evaluator.
        // Only when both flags are false does the else branch build a NoOpComplianceHandler.
        return if (rulesetsRequired || didomiScriptRequired) {
            ZiplineScriptEvaluator(coroutineDispatcher)
        } else {
            if (rulesetsRequired && didomiScriptRequired) {
                Log.d("SDK version (${Build.VERSION.SDK_INT}) is not supported for DCS or GPP")
            } else if (rulesetsRequired) {
                Log.d("SDK version (${Build.VERSION.SDK_INT}) is not supported for DCS")
            } else if (didomiScriptRequired) {
                Log.d("SDK version (${Build.VERSION.SDK_INT}) is not supported for GPP")
            }

            NoOpComplianceHandler(rulesetsRequired || didomiScriptRequired)
        }
    }
}
