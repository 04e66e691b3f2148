/*
 * Implements IabStorageRepository as version 1 storage. Its readConsentString returns null for any
 * preferences, and its writeConsent only calls IabStorageRepository.saveCmpIds with the app
 * configuration, the preferences and the vendor list.
 */
package io.didomi.sdk

import android.content.SharedPreferences

import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.models.InternalVendor

internal class DefaultConsentStorage : IabStorageRepository {
    private val version = 1

    override fun readConsentString(sharedPreferences: SharedPreferences): String? = null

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

    override fun getVersion() = version
}
