package io.didomi.sdk

import io.didomi.sdk.models.CurrentUserStatus

internal fun UserStatusManager.createCurrentUserStatus(
    consentRepository: ConsentRepository
): CurrentUserStatus {
    // Sets shouldBeCollected and expirationInDays on the object getStatus returns before returning
    // that object.
    val status = getCurrentUserStatus().also {
        it.shouldBeCollected = consentRepository.shouldShowConsentNotice()
        it.expirationInDays = configurationRepository.appConfig.consentDuration
    }
    return status
}
