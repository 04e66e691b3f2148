package io.didomi.sdk

import android.content.Context
import javax.inject.Provider

internal class UserStatusDispatcher(
    private val context: Context,
    private val userStatusRepositoryProvider: Provider<UserStatusRepository>,
    private val configurationRepository: ConfigurationRepository
) {

    /**
     * Each listener's isEnabled() is read once, on first access, and cached; later changes to a
     * listener's enabled state are not seen.
     */
    private val checkers : Map<UserStatusListener, Boolean> by lazy {
        listOf(
            AirbridgeTracker(configurationRepository.getAppConfig()),
            BranchConsentUpdater(context, configurationRepository.getAppConfig()),
            FirebaseConsentUpdater(context, configurationRepository.getAppConfig())
        ).associateWith {
            it.isEnabled()
        }
    }

    private val noneEnabled : Boolean by lazy {
        checkers.values.none { enabled ->
            enabled
        }
    }

    private val userStatusHolder: UserStatusRepository by lazy {
        userStatusRepositoryProvider.get()
    }

    /**
     * Returns before touching the provider, so the repository is never created when no listener is
     * enabled.
     */
    fun notifyUserStatus() {
        if(noneEnabled) {
            return
        }
        val status = userStatusHolder.getCurrentStatus()

        checkers.forEach { map ->
            if(map.value) { map.key.onStatusChanged(status) }
        }
    }
}
