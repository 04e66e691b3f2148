/*
 * Writes the Google additional consent string to SharedPreferences and reads it back.
 * storeGoogleAdditionalConsent stores it only when a Google vendor exists and the app config holds
 * additional consent values. It picks the positive or negative value from the consent status of
 * the vendor id "google". Every early return leaves any previously stored string in place.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import io.didomi.sdk.consent.model.ConsentStatus
import io.didomi.sdk.models.GoogleConfig

/**
 * Storage for Google specific consent data.
 */
internal class GoogleConsentStorage(
    configurationRepository: ConfigRepository,
    private val vendorRepository: VendorRepository,
    private val purposeStatusRepository: ConsentStatusCalculator,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Read once at construction, so this instance does not see later config changes.
     */
    private val googleConfig: GoogleConfig? =
        configurationRepository.appConfig.app.vendors.googleConfig

    fun getAdditionalConsentString(): String? {
        return sharedPreferences.getString(GOOGLE_CONSENT_KEY, null)
    }

    fun storeGoogleAdditionalConsent() {
        if (!vendorRepository.hasGoogleVendor()) {
            // No Google vendor
            return
        }

        // Get Google configuration
        val googleConfig = googleConfig ?: return
        val additionalConsent = googleConfig.additionalConsent ?: return

        // Get proper consent value
        val additionalConsentValue: String? =
            if (purposeStatusRepository.getVendorConsentStatus(
                    GOOGLE_ADDTL_VENDOR_PLACEHOLDER
                ) == ConsentStatus.ENABLE
            ) {
                additionalConsent.positive
            } else {
                additionalConsent.negative
            }

        if (additionalConsentValue == null) {
            // Not available
            return
        }

        // Store
        try {
            // apply() writes asynchronously, and any exception thrown here is logged instead of
            // passed to the caller.
            with(sharedPreferences.edit()) {
                putString(GOOGLE_CONSENT_KEY, additionalConsentValue)
                apply()
            }
        } catch (exception: Exception) {
            Log.e("Unable to store Google additional consent information to device", exception)
        }
    }

    internal companion object {
        const val GOOGLE_ADDTL_VENDOR_PLACEHOLDER = "google"
        const val GOOGLE_CONSENT_KEY = "IABTCF_AddtlConsent"
    }
}
