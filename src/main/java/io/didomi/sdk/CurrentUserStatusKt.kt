package io.didomi.sdk

import io.didomi.sdk.models.CurrentUserStatus
import io.didomi.sdk.models.LoggingFlags

/**
 * Return if the value is the default one
 */
internal fun CurrentUserStatus.isDefaultStatus(): Boolean {
    // Empty maps count as default. Example: {"p1" -> id "p1"} is default; {"p1" -> id "p2"} is
    // not.
    return (this.purposes.isEmpty() || this.purposes.all { it.key == it.value.id }) &&
            (this.vendors.isEmpty() || this.vendors.all { it.key == it.value.id })
}

/**
 * Return the purposes, vendors and consent string as a [LoggingFlags]
 */
internal fun CurrentUserStatus.toConsentStatus(): LoggingFlags =
    LoggingFlags(this.purposes, this.vendors, this.consentString)

/**
 * Apply the updated vendor status to the current vendor status
 */
internal fun CurrentUserStatus.updateVendors(vendors: Map<String, CurrentUserStatus.VendorStatus>) =
    apply {
        // Only enabled is copied. Keys missing from the current map are skipped, and entries whose
        // key differs from their id are logged and skipped. Returns the receiver.
        vendors.forEach {
            if (it.key == it.value.id) {
                this.vendors[it.key]?.enabled = it.value.enabled
            } else {
                Log.e("Vendor status not valid for key ${it.key}")
            }
        }
    }

/**
 * Apply the updated purpose status to the current purpose status
 */
internal fun CurrentUserStatus.updatePurposes(purposes: Map<String, CurrentUserStatus.PurposeStatus>) =
    apply {
        // Keys missing from the current map, or not matching their id, change nothing.
        purposes.forEach {
            if (it.key == it.value.id) {
                this.purposes[it.key]?.enabled = it.value.enabled
            } else {
                Log.e("Purpose status not valid for key ${it.key}")
            }
        }
    }

internal fun UserStatusManager.createCurrentUserStatus(
    consentRepository: ConsentRepository
): CurrentUserStatus {
    // Sets shouldBeCollected and expirationInDays on the object getStatus returns before returning
    // that object.
    return getCurrentUserStatus().also {
        it.shouldBeCollected = consentRepository.shouldShowConsentNotice()
        it.expirationInDays = configurationRepository.appConfig.consentDuration
    }
}
