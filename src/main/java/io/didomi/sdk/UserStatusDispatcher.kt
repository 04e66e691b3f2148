/*
 * Sends the current user status to those of three integration listeners whose isEnabled returned
 * true. The listeners, their flags and the status manager are built lazily on first use and then
 * kept. Because of this, a change in isEnabled after the first use is not seen.
 */
package io.didomi.sdk

import android.content.Context
import javax.inject.Provider

internal class UserStatusDispatcher(
    private val context: Context,
    private val userStatusRepositoryProvider: Provider<UserStatusManager>,
    private val configurationRepository: ConfigRepository
) {

    private val checkers : Map<UserStatusListener, Boolean> by lazy {
        listOf(
            AirbridgeTracker(configurationRepository.appConfig),
            BranchConsentUpdater(context, configurationRepository.appConfig),
            FirebaseConsentUpdater(context, configurationRepository.appConfig)
        ).associateWith {
            it.isEnabled()
        }
    }

    private val noneEnabled : Boolean by lazy {
        checkers.values.none { enabled ->
            enabled
        }
    }

    private val userStatusHolder: UserStatusManager by lazy {
        userStatusRepositoryProvider.get()
    }

    fun notifyUserStatus() {
        // When no listener is enabled, the method returns before the status manager is ever
        // fetched from its provider.
        if(noneEnabled) {
            return
        }
        val status = userStatusHolder.getCurrentUserStatus()

        checkers.forEach { map ->
            if(map.value) { map.key.onStatusChanged(status) }
        }
    }
}
