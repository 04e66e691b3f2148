package io.didomi.sdk

import android.content.SharedPreferences
import io.didomi.sdk.user.model.UserAuth

/**
 * Multiple storage: with it enabled in the config and an organization user set, each user's
 * consent data is kept under keys suffixed with the user's tag. Writes also go to the main keys
 * when the user's consent overrides the main storage.
 */
internal class UserStorageRepository(
    private val configurationRepository: ConfigRepository,
    private val currentUserState: CurrentUserState
) {
    private val userKey: String?
        get() = currentUserState.userKey?.takeIf { configurationRepository.appConfig.isTCFEnabled }

    fun toStorageKey(key: String): String = userKey?.let { key + it } ?: key

    fun toStorageKeys(key: String): List<String> {
        val userKey = userKey ?: return listOf(key)
        return if (currentUserState.consentOverride == true) listOf(key, key + userKey) else listOf(key + userKey)
    }

    /**
     * Whether a consent token is stored for [userAuth].
     */
    fun hasUserData(sharedPreferences: SharedPreferences, userAuth: UserAuth?): Boolean {
        userAuth ?: return false
        return sharedPreferences.all.containsKey(configurationRepository.regulation.tokenKey + userAuth.hashTag())
    }
}
