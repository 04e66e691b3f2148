/*
 * Implements the IAB storage repository without storing consent: reading the consent string
 * returns null, and writing consent only saves the CMP identifiers through the repository's shared
 * helper, ignoring the token and vendor data. Each instance logs once when created and reports
 * version 2.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.models.InternalVendor

internal class NoOpIabConsentStorage : IabStorageRepository {
    init {
        Log.d("Not enabling support for IAB consent storage")
    }

    override fun getVersion(): Int = 2

    override fun readConsentString(sharedPreferences: SharedPreferences): String? {
        return null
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
        IabStorageRepository.saveCmpIds(appConfiguration, sharedPreferences, vendorList)
    }
}
