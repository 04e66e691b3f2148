package io.didomi.sdk

import android.content.SharedPreferences

import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.user.model.UserAuthParams

/**
 * Repository to access token data
 */
internal class TokenRepository(
    private val configurationRepository: ConfigRepository,
    private val iabStorageRepository: IabStorageRepository,
    private val organizationUserRepository: CurrentUserState,
    private val vendorRepository: VendorRepository,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Resolved on first use, so the regulation must be available before the first load or save.
     */
    private val tokenKey: String by lazy {
        configurationRepository.regulation.tokenKey
    }

    /**
     * Volatile so a token swapped by loadTokenOrReset or resetToken is seen by other threads;
     * getConsentToken throws until one of them has run.
     */
    @Volatile
    private lateinit var consentToken: ConsentToken

    fun getConsentToken(): ConsentToken {
        return this.consentToken
    }

    /**
     * Storing the full auth supersedes the id-only form; isDcsUserChanged falls back to the id
     * only while the auth is null.
     */
    fun updateSignedDcsUser(lastSignedDcsUser: UserAuthParams) {
        // Clear the last signed DCS user id when storing a signed DCS user
        getConsentToken().lastSignedDcsUserId = null
        getConsentToken().lastSignedDcsUserAuth = lastSignedDcsUser
        saveToken()
    }

    /**
     * Compare the last signed DCS user with the given one.
     */
    fun isSignedDcsUser(dcsUser: UserAuthParams?): Boolean {
        return getConsentToken().lastSignedDcsUserAuth == dcsUser
    }

    /**
     * Load a token from shared preferences
     * Throws an exception if consent cannot be loaded from shared preferences
     */
    private fun loadToken(tcfVersion: Int): ConsentToken {
        // Read from shared preferences
        val data = sharedPreferences.getString(tokenKey, null)
        // Any parse failure is rethrown with one generic message and the cause is dropped.
        val consent = try {
            ConsentTokenParser.parse(data, vendorRepository)
        } catch (e: Exception) {
            throw Exception("Could not load the Didomi token from shared preferences")
        }

        // Check if TCF version is valid
        if (consent.tcfVersion != tcfVersion) {
            throw Exception("Invalid TCF version from token")
        }

        // Check if consent has not expired based on min and max age
        if (ConsentExpirationChecker.isExpired(
                consent.updated,
                consent.hasOnlyDisabledPurposesOrVendors,
                configurationRepository.appConfig
            )
        ) {
            throw Exception("Consent from shared preferences is older than allowed by configuration")
        }
        return consent
    }

    fun isDcsUserChanged(): Boolean {
        // The id-only comparison applies only when no auth is stored; otherwise the auth objects
        // are compared, so a null current auth against a stored one counts as a change.
        return if (getConsentToken().lastSignedDcsUserAuth == null &&
            !getConsentToken().lastSignedDcsUserId.isNullOrBlank()
        ) {
            // If we have a last signed DCS user Id available, we
            // compare it with the current DCS user one
            organizationUserRepository.dcsUserAuth?.id != getConsentToken().lastSignedDcsUserId
        } else {
            organizationUserRepository.dcsUserAuth != getConsentToken().lastSignedDcsUserAuth
        }
    }

    fun isUserChanged(): Boolean {
        return if (getConsentToken().lastUserAuth == null &&
            !getConsentToken().lastSyncedUserId.isNullOrBlank()
        ) {
            // If we have a latest synced user Id available, we
            // compare it with the current user one
            organizationUserRepository.userAuth?.id != getConsentToken().lastSyncedUserId
        } else {
            organizationUserRepository.userAuth != getConsentToken().lastUserAuth
        }
    }

    /**
     * Load token from shared preferences if it can be loaded
     * @return true if a consent token was loaded, false if a new token was created
     */
    @Synchronized
    fun loadTokenOrReset(): Boolean {
        // Every failure in loadToken ends in a fresh token, so consentToken is always set after
        // this returns.
        return try {
            consentToken = loadToken(iabStorageRepository.getVersion())
            true
        } catch (e: Exception) {
            resetToken()
            false
        }
    }

    /**
     * Creates an empty token
     */
    @Synchronized
    fun resetToken() {
        // Create a new token
        consentToken = ConsentToken(DateFormatter.now())
    }

    /**
     * Clear DCS information
     */
    fun clearSignedDcsUser() {
        // No write when there is nothing to clear.
        if (getConsentToken().lastSignedDcsUserAuth == null && getConsentToken().lastSignedDcsUserId == null) {
            return
        }
        getConsentToken().lastSignedDcsUserAuth = null
        getConsentToken().lastSignedDcsUserId = null
        saveToken()
    }

    /**
     * Clear all sync information
     */
    fun clearSyncInfo() {
        // Only the in-memory token changes; nothing is persisted until saveToken.
        getConsentToken().let {
            it.lastSyncDate = null
            it.lastUserAuth = null
            it.lastSyncedUserId = null
            it.lastSignedDcsUserAuth = null
            it.lastSignedDcsUserId = null
        }
    }

    /**
     * Save token to shared preferences
     */
    @Synchronized
    fun saveToken(): ConsentToken {
        // Update version
        getConsentToken().tcfVersion = iabStorageRepository.getVersion()

        // Write to shared preferences
        try {
            // The version stamped above lets loadToken accept this token while the IAB version
            // stays the same.
            val data = getConsentToken().toJsonObject().toString()
            sharedPreferences.edit()
                .putString(tokenKey, data)
                .apply()
        } catch (e: Exception) {
            // Write failures are only logged; the in-memory token is still returned.
            Log.e("Unable to save the Didomi token to shared preferences", e)
        }
        return getConsentToken()
    }

    /**
     * Mark token as synced now
     */
    fun markSynced() {
        // Clearing lastSyncedUserId makes isUserChanged compare lastUserAuth from now on.
        getConsentToken().also {
            it.lastSyncDate = DateFormatter.now()
            it.lastUserAuth = organizationUserRepository.userAuth
            // Reset lastSyncedUserId
            it.lastSyncedUserId = null
        }
    }

    /**
     * Mark token as updated now
     */
    fun markUpdated() {
        // Same user reset as markSynced, but moves the updated date used by the expiry check.
        getConsentToken().also {
            it.updated = DateFormatter.now()
            it.lastUserAuth = organizationUserRepository.userAuth
            // Reset lastSyncedUserId
            it.lastSyncedUserId = null
        }
    }
}
