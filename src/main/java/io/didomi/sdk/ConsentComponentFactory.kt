/*
 * Picks which consent notice implementation to build from the device and configuration, and hands
 * out the shared state manager and a new logo provider wired with the caller's dependencies.
 */
package io.didomi.sdk

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Factory class to provide the dependencies that vary depending on the device and the configuration.
 */
internal class ConsentComponentFactory {

    fun createConsentStrategy(
        contextHelper: SdkEnvironment,
        configurationRepository: ConfigRepository
    ): ConsentNoticeState {
        // Order matters: a TV device gets TvDialogManager even when TCF is enabled, and only
        // non-TV, non-TCF setups reach NoticeUiController.
        return when {
            contextHelper.isTv() -> {
                TvDialogManager()
            }
            configurationRepository.isTcfEnabled -> {
                ConsentScreenController()
            }
            else -> {
                NoticeUiController(configurationRepository)
            }
        }
    }

    fun provideSettings(): ConsentStateManager {
        // Returns the shared singleton, so every caller sees the same state.
        return ConsentStateManager.instance
    }

    fun createLogoProvider(
        configurationRepository: ConfigRepository,
        contextHelper: SdkEnvironment,
        imageUrlLoader: BitmapLoader,
        coroutineDispatcher: CoroutineDispatcher
    ): LogoProvider {
        return LogoProvider(
            configurationRepository,
            contextHelper,
            imageUrlLoader,
            coroutineDispatcher
        )
    }
}
