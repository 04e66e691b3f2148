package io.didomi.sdk

import io.didomi.sdk.models.CurrentUserStatus

internal fun UserStatusRepository.createCurrentUserStatus(
    consentRepository: ConsentRepository
): CurrentUserStatus {
    // Sets shouldBeCollected and expirationInDays on the object getStatus returns before returning
    // that object.
    val status = getStatus().also {
        it.shouldBeCollected = consentRepository.shouldShowConsentNotice()
        it.expirationInDays = getCommonDataRepository().configurationRepository.appConfiguration.consentDuration
    }
    return status
}
