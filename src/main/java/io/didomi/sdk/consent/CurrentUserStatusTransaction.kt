/*
 * Collects purpose and vendor enable or disable choices in two maps and applies them together on
 * commit. Each setter checks the id against the required purposes or vendors read from the vendor
 * repository at construction. Unknown ids are logged and ignored, and every setter returns the
 * transaction so calls can be chained. commit reads the current user status, overlays the pending
 * purpose changes and then the vendor changes, builds the enabled and disabled sets, and passes
 * them to the consent repository with an "external" event action.
 */
package io.didomi.sdk.consent

import androidx.annotation.Keep
import io.didomi.sdk.ConsentRepository
import io.didomi.sdk.Log
import io.didomi.sdk.UserStatusManager
import io.didomi.sdk.VendorRepository
import io.didomi.sdk.models.CurrentUserStatus
import io.didomi.sdk.updatePurposes
import io.didomi.sdk.updateVendors

@Keep
internal class CurrentUserStatusTransaction(
    private val consentRepository: ConsentRepository,
    private val userStatusRepository: UserStatusManager,
    vendorRepository: VendorRepository
) {

    private val purposes = mutableMapOf<String, CurrentUserStatus.PurposeStatus>()
    private val vendors = mutableMapOf<String, CurrentUserStatus.VendorStatus>()
    /**
     * Both required lists are read once when the transaction is built; later setters only look
     * them up.
     */
    private val requiredPurposeIds = vendorRepository.getRequiredPurposeIds()
    private val requiredVendorDidomiIds = vendorRepository.getRequiredVendors()
        .map {
            // Vendors are matched by their didomiId, falling back to the plain id when didomiId is
            // null.
            it.didomiId ?: it.id
        }

    /**
     * Returns the consent repository's result, or false when no sets could be built. The pending
     * maps are not cleared here.
     */
    fun commit(): Boolean {
        val currentUserStatus = userStatusRepository.getCurrentUserStatus()

        // Apply the pending purpose changes, then the pending vendor changes, to the current user status
        currentUserStatus.updatePurposes(purposes)
            .updateVendors(vendors)

        val event = userStatusRepository.buildUserStatusSets(currentUserStatus)
        // A null event means nothing is passed to the consent repository and the method returns
        // false.
        return if (event != null) {
            consentRepository.setUserConsentStatusAndNotify(
                enabledConsentPurposes = event.enabledConsentPurposes,
                disabledConsentPurposes = event.disabledConsentPurposes,
                enabledLIPurposes = event.enabledLIPurposes,
                disabledLIPurposes = event.disabledLIPurposes,
                enabledConsentVendors = event.enabledConsentVendors,
                disabledConsentVendors = event.disabledConsentVendors,
                enabledLIVendors = event.enabledLIVendors,
                disabledLIVendors = event.disabledLIVendors,
                tcfCs = null,
                sendAPIEvent = true,
                eventAction = "external"
            )
        } else false
    }

    fun enablePurpose(purposeId: String): CurrentUserStatusTransaction {
        if (requiredPurposeIds.contains(purposeId)) {
            // Setting the same id again overwrites its entry, so the last enable or disable before
            // commit wins.
            purposes[purposeId] = CurrentUserStatus.PurposeStatus(purposeId, true)
        } else {
            logInvalidItem("enablePurpose", "purpose", purposeId)
        }

        return this
    }

    fun enablePurposes(vararg purposeIds: String): CurrentUserStatusTransaction {
        // Each id is checked separately: invalid ids are logged and skipped, while valid ids in
        // the same call are still recorded.
        purposeIds.forEach { purposeId ->
            enablePurpose(purposeId)
        }
        return this
    }

    fun enableVendor(vendorId: String): CurrentUserStatusTransaction {
        if (requiredVendorDidomiIds.contains(vendorId)) {
            vendors[vendorId] = CurrentUserStatus.VendorStatus(vendorId, true)
        } else {
            logInvalidItem("enableVendor", "vendor", vendorId)
        }

        return this
    }

    fun enableVendors(vararg vendorIds: String): CurrentUserStatusTransaction {
        vendorIds.forEach { vendorId ->
            enableVendor(vendorId)
        }
        return this
    }

    fun disablePurpose(purposeId: String): CurrentUserStatusTransaction {
        if (requiredPurposeIds.contains(purposeId)) {
            purposes[purposeId] = CurrentUserStatus.PurposeStatus(purposeId, false)
        } else {
            logInvalidItem("disablePurpose", "purpose", purposeId)
        }

        return this
    }

    fun disablePurposes(vararg purposeIds: String): CurrentUserStatusTransaction {
        purposeIds.forEach { purposeId ->
            disablePurpose(purposeId)
        }
        return this
    }

    fun disableVendor(vendorId: String): CurrentUserStatusTransaction {
        if (requiredVendorDidomiIds.contains(vendorId)) {
            vendors[vendorId] = CurrentUserStatus.VendorStatus(vendorId, false)
        } else {
            logInvalidItem("disableVendor", "vendor", vendorId)
        }

        return this
    }

    fun disableVendors(vararg vendorIds: String): CurrentUserStatusTransaction {
        vendorIds.forEach { vendorId ->
            disableVendor(vendorId)
        }
        return this
    }

    /**
     * Only logs an error; the rejected id never reaches the maps, so commit ignores it.
     */
    private fun logInvalidItem(method: String, itemType: String, itemId: String) {
        Log.e("Ignored $method update for $itemType id \"$itemId\", as it is not part of the required ${itemType}s of the Notice Config.")
    }
}
