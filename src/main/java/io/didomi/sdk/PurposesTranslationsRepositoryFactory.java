/*
 * Creates the TranslationsLoader by forwarding a RemoteFilesHelper, an SdkEnvironment, a
 * TranslationManager and a ConfigRepository to SdkModuleProvider.provideTranslationsRepository.
 * get resolves the four providers on each call and delegates to the static method, which rejects a
 * null result. The resulting loader is the type that VendorRepositoryFactory takes as input.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class PurposesTranslationsRepositoryFactory implements Provider<TranslationsLoader> {
  private final SdkModuleProvider module;

  private final Provider<RemoteFilesHelper> filesProvider;

  private final Provider<SdkEnvironment> contextHelperProvider;

  private final Provider<TranslationManager> languagesHelperProvider;

  private final Provider<ConfigRepository> configurationProvider;

  public PurposesTranslationsRepositoryFactory(SdkModuleProvider module,
      Provider<RemoteFilesHelper> filesProvider, Provider<SdkEnvironment> contextHelperProvider,
      Provider<TranslationManager> languagesHelperProvider,
      Provider<ConfigRepository> configurationProvider) {
    this.module = module;
    this.filesProvider = filesProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.languagesHelperProvider = languagesHelperProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public TranslationsLoader get() {
    // The module is held directly, not through a provider, so every get call uses the same
    // SdkModuleProvider instance while the other four are re-resolved.
    return providePurposesTranslationsRepository(module, filesProvider.get(), contextHelperProvider.get(), languagesHelperProvider.get(), configurationProvider.get());
  }

  public static PurposesTranslationsRepositoryFactory create(SdkModuleProvider module,
      Provider<RemoteFilesHelper> filesProvider, Provider<SdkEnvironment> contextHelperProvider,
      Provider<TranslationManager> languagesHelperProvider,
      Provider<ConfigRepository> configurationProvider) {
    return new PurposesTranslationsRepositoryFactory(module, filesProvider, contextHelperProvider, languagesHelperProvider, configurationProvider);
  }

  public static TranslationsLoader providePurposesTranslationsRepository(
      SdkModuleProvider module, RemoteFilesHelper filesHelper, SdkEnvironment contextHelper,
      TranslationManager languagesHelper, ConfigRepository configurationRepository) {
    // Argument order matches the module method (files, environment, languages, configuration); a
    // null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTranslationsRepository(filesHelper, contextHelper, languagesHelper, configurationRepository));
  }
}
