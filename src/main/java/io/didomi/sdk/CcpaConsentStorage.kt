/*
 * Writes and reads the CCPA privacy string in shared preferences as a four-character value.
 * writeConsent builds the value from the consent token and the app configuration, stores it with
 * apply, which writes asynchronously, and then saves CMP identifiers through the repository
 * helper. readConsentString returns the stored string, or null when none was written. Each new
 * instance logs a warning.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.models.InternalVendor

internal class CcpaConsentStorage : IabStorageRepository {

    private val version = 1

    init {
        Log.w("The CCPA regulation is no longer valid. CPRA should be used instead.")
    }

    override fun writeConsent(
        sharedPreferences: SharedPreferences,
        consentToken: ConsentToken,
        tcfCs: String?,
        appConfiguration: AppConfiguration,
        vendorList: VendorConfiguration,
        publisherRestrictions: List<PublisherRestriction>,
        vendorsWithSpecialPurposesAndNoLI: Set<InternalVendor>,
        languageCode: String
    ) {
        val hasUserChoice = if (consentToken.hasAnyChoice) "Y" else "N"
        val userWantsAllVendorsOptedOut = if (consentToken.hasDisabledChoices) "Y" else "N"
        val lspaMode = if (appConfiguration.regulation.ccpa?.lspa == true) "Y" else "N"
        // For example, version 1 with a choice made, some choices disabled and LSPA off gives
        // "1YYN".
        val ccpaValue = "$version$hasUserChoice$userWantsAllVendorsOptedOut$lspaMode"
        with(sharedPreferences.edit()) {
            putString("IABUSPrivacy_String", ccpaValue)
            apply()
        }
        IabStorageRepository.saveCmpIds(appConfiguration, sharedPreferences, vendorList)
    }

    override fun readConsentString(sharedPreferences: SharedPreferences) =
        sharedPreferences.getString("IABUSPrivacy_String", null)

    override fun getVersion() = version

}
