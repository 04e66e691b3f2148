package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;


/**
 * VendorRepository depends on a TranslationsLoader, so purposesProvider must be resolvable
 * whenever get runs.
 */
public final class VendorRepositoryFactory implements Provider<VendorRepository> {
  private final SdkModuleProvider module;

  private final Provider<ConfigRepository> configurationProvider;

  private final Provider<TranslationManager> languagesHelperProvider;

  private final Provider<TranslationsLoader> purposesProvider;

  public VendorRepositoryFactory(SdkModuleProvider module,
      Provider<ConfigRepository> configurationProvider,
      Provider<TranslationManager> languagesHelperProvider,
      Provider<TranslationsLoader> purposesProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.languagesHelperProvider = languagesHelperProvider;
    this.purposesProvider = purposesProvider;
  }

  @Override
  public VendorRepository get() {
    return provideVendorRepository(module, configurationProvider.get(), languagesHelperProvider.get(), purposesProvider.get());
  }

  public static VendorRepositoryFactory create(SdkModuleProvider module,
      Provider<ConfigRepository> configurationProvider,
      Provider<TranslationManager> languagesHelperProvider,
      Provider<TranslationsLoader> purposesProvider) {
    return new VendorRepositoryFactory(module, configurationProvider, languagesHelperProvider, purposesProvider);
  }

  public static VendorRepository provideVendorRepository(SdkModuleProvider module,
      ConfigRepository configurationRepository, TranslationManager languagesHelper,
      TranslationsLoader purposesTranslationsLoader) {
    // Construction goes to the module's provideLocalizedContent with configuration, translation
    // manager and loader, in that order.
    return Preconditions.checkNotNullFromProvides(module.provideLocalizedContent(configurationRepository, languagesHelper, purposesTranslationsLoader));
  }
}
