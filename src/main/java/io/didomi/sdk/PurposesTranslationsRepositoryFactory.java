package io.didomi.sdk;

import xg.c_2;
import xg.d_2;

/**
 * Supplies TranslationsLoader from four providers. Each get call fetches all four again, so reuse
 * depends on how those providers are scoped.
 */
public final class PurposesTranslationsRepositoryFactory implements d_2<TranslationsLoader> {
  private final SdkModuleProvider module;

  private final d_2<RemoteFilesHelper> filesProvider;

  private final d_2<SdkEnvironment> contextHelperProvider;

  private final d_2<TranslationManager> languagesHelperProvider;

  private final d_2<ConfigRepository> configurationProvider;

  public PurposesTranslationsRepositoryFactory(SdkModuleProvider module,
      d_2<RemoteFilesHelper> filesProvider, d_2<SdkEnvironment> contextHelperProvider,
      d_2<TranslationManager> languagesHelperProvider,
      d_2<ConfigRepository> configurationProvider) {
    this.module = module;
    this.filesProvider = filesProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.languagesHelperProvider = languagesHelperProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public TranslationsLoader get() {
    // Argument order must match providePurposesTranslationsRepository: files, environment,
    // translation manager, configuration.
    return providePurposesTranslationsRepository(module, filesProvider.get(), contextHelperProvider.get(), languagesHelperProvider.get(), configurationProvider.get());
  }

  public static PurposesTranslationsRepositoryFactory create(SdkModuleProvider module,
      d_2<RemoteFilesHelper> filesProvider, d_2<SdkEnvironment> contextHelperProvider,
      d_2<TranslationManager> languagesHelperProvider,
      d_2<ConfigRepository> configurationProvider) {
    return new PurposesTranslationsRepositoryFactory(module, filesProvider, contextHelperProvider, languagesHelperProvider, configurationProvider);
  }

  /**
   * Callable directly with resolved objects. Construction is left to the module's
   * provideTranslationsRepository.
   */
  public static TranslationsLoader providePurposesTranslationsRepository(
      SdkModuleProvider module, RemoteFilesHelper filesHelper, SdkEnvironment contextHelper,
      TranslationManager languagesHelper, ConfigRepository configurationRepository) {
    return (TranslationsLoader) c_2.c(module.provideTranslationsRepository(filesHelper, contextHelper, languagesHelper, configurationRepository));
  }
}
