/*
 * Pairs the outcome of the DCS signature step with the outcome of consent sync, each stored as one
 * fixed enum value.
 */
package io.didomi.sdk

/**
 * Internal state of the sync operation.
 */
internal data class SyncStatus(val signature: SignatureState, val sync: SyncState) {

    /**
     * Only Failed and InvalidResult become a load error through toLoadError; NotRequested,
     * NotRequired and Success map to null.
     */
    enum class SignatureState(private val description: String) {
        Failed("DCS signature request failed"),
        InvalidResult("DCS signature result is invalid"),
        NotRequested("DCS signature not requested"),
        NotRequired("DCS signature not required"),
        Success("DCS signature success")
    }

    /**
     * Its four Success values tell apart already synced, synced with the same status, applied, and
     * too old so consent is reset.
     */
    enum class SyncState(private val description: String) {
        Disabled("Sync is disabled from the configuration"),
        Failed("Sync failed"),
        NewUser("New User - no consent"),
        NotRequired("Sync not required"),
        SuccessAlreadySynced("Consent is already synced - no change needed"),
        SuccessSameStatus("Consent was successfully synced but consent status is the same"),
        SuccessStatusApplied("Consent was successfully synced and updated"),
        SuccessStatusTooOld("Consent was successfully synced but too old - reset consent")
    }

}
