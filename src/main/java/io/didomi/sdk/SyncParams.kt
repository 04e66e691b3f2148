/*
 * Holds the values sent in a synchronize API call: the creation, update and last sync dates, the
 * device and SDK identity, the user auth data, the API key and domain, the consent and
 * legitimate-interest choices for purposes and vendors, the DCS fields, and the TCF string and
 * version. equals and hashCode are written by hand because the generated ones would compare the
 * synchronizedUserAuths array by reference. Both methods cover the same fields, so any two
 * instances that are equal also get the same hash.
 */
package io.didomi.sdk

import io.didomi.sdk.consent.model.ConsentChoices
import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthParams
import java.util.Date

/**
 * Object containing parameters used in the synchronize API call
 */
data class SyncParams(val created: Date,
                      val updated: Date?,
                      val lastSyncDate: Date?,
                      val billable: Boolean?,
                      val agent: String,
                      val deviceId: String,
                      val sdkVersion: String,
                      val sourceType: String,
                      val userAuth: UserAuth?,
                      val synchronizedUserAuths: Array<UserAuthParams>?,
                      val apiKey: String,
                      val domain: String,
                      val consentPurposes: ConsentChoices,
                      val liPurposes: ConsentChoices,
                      val consentVendors: ConsentChoices,
                      val liVendors: ConsentChoices,
                      val dcsSignatureRequired: Boolean,
                      val dcsUserAuth: UserAuthParams?,
                      val dcsValue: String?,
                      val tcfConsentString: String?,
                      val tcfVersion: Int?) {

    // Compares the array of synchronized user auths by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing the runtime classes makes null or any other type return false before the cast
        // below.
        if (javaClass != other?.javaClass) return false

        // Once the class check has passed, this cast cannot fail, and it smart-casts other for the
        // field comparisons that follow.
        other as SyncParams

        if (billable != other.billable) return false
        if (dcsSignatureRequired != other.dcsSignatureRequired) return false
        if (tcfVersion != other.tcfVersion) return false
        if (created != other.created) return false
        if (updated != other.updated) return false
        if (lastSyncDate != other.lastSyncDate) return false
        if (agent != other.agent) return false
        if (deviceId != other.deviceId) return false
        if (sdkVersion != other.sdkVersion) return false
        if (sourceType != other.sourceType) return false
        if (userAuth != other.userAuth) return false
        // Two null arrays count as equal, while one null and one non-null do not. Two non-null
        // arrays match only when they hold equal elements in the same order, so [a, b] does not
        // equal [b, a].
        if (synchronizedUserAuths != null) {
            if (other.synchronizedUserAuths == null) return false
            if (!synchronizedUserAuths.contentEquals(other.synchronizedUserAuths)) return false
        } else if (other.synchronizedUserAuths != null) return false
        if (apiKey != other.apiKey) return false
        if (domain != other.domain) return false
        if (consentPurposes != other.consentPurposes) return false
        if (liPurposes != other.liPurposes) return false
        if (consentVendors != other.consentVendors) return false
        if (liVendors != other.liVendors) return false
        if (dcsUserAuth != other.dcsUserAuth) return false
        if (dcsValue != other.dcsValue) return false
        if (tcfConsentString != other.tcfConsentString) return false

        // Reached only when every field has matched.
        return true
    }

    override fun hashCode(): Int {
        // Starts from billable's hash, or 0 when it is null, then folds in each further field by
        // multiplying by 31 and adding. A null Boolean gives 0, which differs from the hashes of
        // true and false.
        var result = billable?.hashCode() ?: 0
        result = 31 * result + dcsSignatureRequired.hashCode()
        // An Int's hash is its own value, so a null tcfVersion and a tcfVersion of 0 contribute the same
        // amount.
        result = 31 * result + (tcfVersion ?: 0)
        result = 31 * result + created.hashCode()
        result = 31 * result + (updated?.hashCode() ?: 0)
        result = 31 * result + (lastSyncDate?.hashCode() ?: 0)
        result = 31 * result + agent.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + (userAuth?.hashCode() ?: 0)
        // contentHashCode agrees with the contentEquals used in equals, so arrays with the same
        // elements give the same hash.
        result = 31 * result + (synchronizedUserAuths?.contentHashCode() ?: 0)
        result = 31 * result + apiKey.hashCode()
        result = 31 * result + domain.hashCode()
        result = 31 * result + consentPurposes.hashCode()
        result = 31 * result + liPurposes.hashCode()
        result = 31 * result + consentVendors.hashCode()
        result = 31 * result + liVendors.hashCode()
        result = 31 * result + (dcsUserAuth?.hashCode() ?: 0)
        result = 31 * result + (dcsValue?.hashCode() ?: 0)
        result = 31 * result + (tcfConsentString?.hashCode() ?: 0)
        return result
    }
}
