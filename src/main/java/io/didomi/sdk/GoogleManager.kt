/*
 * Resets Google consent data by storing additional consent again, then notifying user status.
 */
package io.didomi.sdk

internal class GoogleManager(
    private val additionalConsentRepository: GoogleConsentStorage,
    private val gcmRepository: UserStatusDispatcher
) {

    fun reset() {
        additionalConsentRepository.storeGoogleAdditionalConsent()
        gcmRepository.notifyUserStatus()
    }
}
