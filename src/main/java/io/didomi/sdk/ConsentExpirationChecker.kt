package io.didomi.sdk

import java.util.Date

/**
 * Check if consent needs to be asked again
 */
internal object ConsentExpirationChecker {

    fun isExpired(consentDate: Date, isConsentDenied: Boolean, appConfiguration: AppConfiguration): Boolean {
        val userExpirationDate = appConfiguration.user.ignoreConsentBeforeDate

        // Check if this consent cannot be read anymore
        if (userExpirationDate != null && consentDate.before(userExpirationDate)) {
            return true
        }

        // Check the duration of the consent
        val consentCurrentDuration = (DateFormatter.currentTimeMillis() - consentDate.time) / 1000
        // Age is in seconds: a consent given two days ago gives 172800, which is compared with the
        // cookie max age.
        if (consentCurrentDuration > appConfiguration.app.cookieMaxAge) {
            return true
        }

        // Check if the user consent should expire if it was denied
        val vendorConsentTimeout = appConfiguration.app.cookieTimeout
        // A timeout below 1 disables this check, and it only ever expires a denied consent.
        if (vendorConsentTimeout >= 1 && consentCurrentDuration > vendorConsentTimeout && isConsentDenied) {
            return true
        }

        return false
    }
}
