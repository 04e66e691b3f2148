/*
 * Builds default SDK dependencies from the configuration and helpers passed in. These are the IAB
 * storage strategy chosen by regulation, the UI state repository, the vendor repository and a
 * translations loader. Each call returns a new instance.
 */
package io.didomi.sdk

/**
 * Provides default dependencies to be used by Didomi SDK.
 */
internal class SdkModuleProvider {

    /**
     * Create the right implementation of the [IabStorageRepository]
     */
    fun provideStrategy(configuration: ConfigRepository): IabStorageRepository {
        // Branches are tried in order, so a configuration for which both isCcpa and isMixed hold
        // gets CcpaConsentStorage. Only when neither holds does the GDPR SDK consent flag choose
        // between TcfConsentStorageImpl and NoOpIabConsentStorage.
        return when {
            configuration.isCcpa() -> {
                CcpaConsentStorage()
            }
            configuration.isMixed() -> {
                DefaultConsentStorage()
            }
            else -> {
                if (configuration.appConfig.isGdprWithSdkConsent) {
                    TcfConsentStorageImpl()
                } else {
                    NoOpIabConsentStorage()
                }
            }
        }
    }

    fun provideDefaultSettings(): UIStateRepository {
        return UIStateRepository()
    }

    fun provideLocalizedContent(
        configurationRepository: ConfigRepository,
        languagesHelper: TranslationManager,
        purposesTranslationsRepository: TranslationsLoader
    ): VendorRepository {
        return VendorRepository(
            configurationRepository,
            languagesHelper,
            purposesTranslationsRepository
        )
    }

    fun provideTranslationsRepository(
        remoteFilesHelper: RemoteFilesHelper,
        contextHelper: SdkEnvironment,
        languagesHelper: TranslationManager,
        configurationRepository: ConfigRepository
    ): TranslationsLoader {
        // loadTranslations is called before the loader is returned, so callers receive an instance
        // on which loading has already been requested.
        return TranslationsLoader(
            remoteFilesHelper,
            contextHelper,
            languagesHelper,
            configurationRepository
        ).also { it.loadTranslations() }
    }
}
