package io.didomi.sdk

import android.content.SharedPreferences
import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.models.InternalVendor

/**
 * IAB storage repository interface
 *
 * This interface defines the contract for reading and writing consent string
 * to the IAB TCF storage.
 */
internal interface IabStorageRepository {

    /**
     * Read consent string.
     *
     * @param sharedPreferences Shared preferences where consent string is stored
     * @return The stored consent string
     */
    fun readConsentString(sharedPreferences: SharedPreferences): String?

    /**
     * Write consent to [SharedPreferences]
     *
     * @param sharedPreferences The shared preferences instance
     * @param consentToken The Didomi consent token
     * @param tcfCs The TCF core string
     * @param appConfiguration The app configuration
     * @param vendorList The vendor list
     * @param publisherRestrictions The list of publisher restrictions
     * @param vendorsWithSpecialPurposesAndNoLI The set of vendors with special purposes and no legitimate interest
     * @param languageCode The language code
     */
    fun writeConsent(
        sharedPreferences: SharedPreferences,
        consentToken: ConsentToken,
        tcfCs: String?,
        appConfiguration: AppConfiguration,
        vendorList: VendorConfiguration,
        publisherRestrictions: List<PublisherRestriction>,
        vendorsWithSpecialPurposesAndNoLI: Set<InternalVendor>,
        languageCode: String
    )

    /**
     * Retrieve the TC String storage version
     */
    fun getVersion(): Int

    /**
     * Write the gdprApplies value to [SharedPreferences].
     * The default implementation stores 1 when the user is subject to GDPR, 0 otherwise.
     *
     * @param sharedPreferences Shared preferences where consent string is stored
     * @param subjectToGDPR Whether the impacted user is subject to GDPR or not
     */
    fun setSubjectToGdpr(sharedPreferences: SharedPreferences, subjectToGDPR: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putInt("IABTCF_gdprApplies", if (subjectToGDPR) 1 else 0)
        editor.apply()
    }

    /**
     * Synchronize TCF CMP config with the IAB TCF consent string.
     *
     * @param configurationRepository The configuration repository instance
     * @param sharedPreferences Shared preferences where consent string is stored
     */
    fun syncCmpConfig(
        configurationRepository: ConfigRepository,
        sharedPreferences: SharedPreferences
    ) {
        val cmpId = (configurationRepository.appConfig.app.vendors.iab.cmpId ?: 7)
        val cmpIdToWrite = sharedPreferences.getInt("IABTCF_CmpSdkID", -1)
        val customCmpId = sharedPreferences.getInt("Didomi_Custom_CMPID", -1)
        // The stored ID is overwritten when none is stored yet, or when it matches neither the
        // configured ID, nor 7, nor the custom ID that putCmpId saved earlier. For example, with a
        // configured ID of 300, a stored 7 is kept, a stored 12 with custom 12 is kept, and a
        // stored 5 with no custom ID becomes 300.
        val shouldUpdateId = cmpIdToWrite == -1 || (cmpIdToWrite != cmpId && cmpIdToWrite != 7 && cmpIdToWrite != customCmpId)
        // Any stored version other than 1, including an absent one (-1), is rewritten to 1.
        val shouldUpdateVersion = sharedPreferences.getInt("IABTCF_CmpSdkVersion", -1) != 1
        val editor = sharedPreferences.edit()
        if (shouldUpdateId || shouldUpdateVersion) {
            if (shouldUpdateId) {
                // This also records the ID under Didomi_Custom_CMPID when it is not 7.
                TcfCmpIdWriter.putCmpId(editor, cmpId)
            }
            if (shouldUpdateVersion) {
                editor.putInt("IABTCF_CmpSdkVersion", 1)
            }
        }

        // Save if the advertiser consent mode is enabled or not.
        editor.putBoolean(
            "IABTCF_EnableAdvertiserConsentMode",
            configurationRepository.appConfig.integrations.vendors.gcm.enableTcfAdvertiserConsentMode
        )

        editor.apply()
        // apply() updates the in-memory preferences at once, so finishUpdate already reads the
        // values written above.
        finishUpdate(sharedPreferences)
    }

    /**
     * An extra callback run at the end of [syncCmpConfig]
     *
     * @param sharedPreferences Shared preferences where consent string is stored
     */
    fun finishUpdate(sharedPreferences: SharedPreferences) {
        // No-op by default
    }

    /**
     * Writes CMP IDs into SharedPreferences
     */
    companion object TcfCmpIdWriter {

        fun saveCmpIds(
            appConfiguration: AppConfiguration,
            sharedPreferences: SharedPreferences,
            vendorList: VendorConfiguration
        ) {
            val editor = sharedPreferences.edit()

            putCmpId(editor, (appConfiguration.app.vendors.iab.cmpId ?: 7))

            val iabVendorsSetup = appConfiguration.app.vendors.iab
            // The policy version is written only when the IAB vendors are enabled and the CMP ID
            // is resolved; otherwise any earlier value stays as it was.
            val iabIsEnabled = iabVendorsSetup.cmpIdResolved && iabVendorsSetup.enabled
            if (iabIsEnabled) {
                editor.putInt("IABTCF_PolicyVersion", vendorList.tcfPolicyVersion)
            }
            editor.apply()
        }

        /**
         * Put a valid CMP ID in the given [sharedPreferencesEditor].
         * Note that if the CMP's ID is not `7` it also saves it to a custom key: `Didomi_Custom_CMPID`.
         *
         * @param sharedPreferencesEditor The [SharedPreferences.Editor] instance
         * @param cmpId The CMP ID to be put
         */
        fun putCmpId(sharedPreferencesEditor: SharedPreferences.Editor, cmpId: Int) {
            sharedPreferencesEditor.putInt("IABTCF_CmpSdkID", cmpId)
            // Saving the non-7 ID under the custom key lets syncCmpConfig recognise it later and
            // leave it in place.
            if (cmpId != 7) {
                sharedPreferencesEditor.putInt("Didomi_Custom_CMPID", cmpId)
            }
        }
    }
}
