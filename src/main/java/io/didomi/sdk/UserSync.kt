/*
 * Decides whether a stored consent token has expired by parsing its update date and passing it,
 * with whether the user only refused choices, to ConsentExpirationChecker. A null token or an
 * unparsable date counts as not expired.
 */
package io.didomi.sdk

import io.didomi.sdk.user.sync.model.ResponseConsents
import io.didomi.sdk.user.sync.model.ResponseToken

internal fun ResponseConsents.hasOnlyDisabledChoices(): Boolean =
    ((consentPurposes?.disabled?.isNotEmpty() == true
        || consentVendors?.disabled?.isNotEmpty() == true)
        && consentPurposes?.enabled?.isEmpty() ?: true
        && consentVendors?.enabled?.isEmpty() ?: true)

internal fun ResponseToken?.isExpired(appConfiguration: AppConfiguration): Boolean {
    val token = this ?: return false
    val date = DateFormatter.parseDate(token.updated) ?: return false

    return ConsentExpirationChecker.isExpired(
        consentDate = date,
        isConsentDenied = token.consents?.hasOnlyDisabledChoices() ?: false,
        appConfiguration = appConfiguration
    )
}
