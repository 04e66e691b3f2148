package io.didomi.sdk;

import xg.c_2;
import xg.d_2;

/**
 * VendorRepository depends on a TranslationsLoader, so purposesProvider must be resolvable
 * whenever get runs.
 */
public final class VendorRepositoryFactory implements d_2<VendorRepository> {
  private final SdkModuleProvider module;

  private final d_2<ConfigRepository> configurationProvider;

  private final d_2<TranslationManager> languagesHelperProvider;

  private final d_2<TranslationsLoader> purposesProvider;

  public VendorRepositoryFactory(SdkModuleProvider module,
      d_2<ConfigRepository> configurationProvider,
      d_2<TranslationManager> languagesHelperProvider,
      d_2<TranslationsLoader> purposesProvider) {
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
      d_2<ConfigRepository> configurationProvider,
      d_2<TranslationManager> languagesHelperProvider,
      d_2<TranslationsLoader> purposesProvider) {
    return new VendorRepositoryFactory(module, configurationProvider, languagesHelperProvider, purposesProvider);
  }

  public static VendorRepository provideVendorRepository(SdkModuleProvider module,
      ConfigRepository configurationRepository, TranslationManager languagesHelper,
      TranslationsLoader purposesTranslationsLoader) {
    // Construction goes to the module's provideLocalizedContent with configuration, translation
    // manager and loader, in that order.
    return (VendorRepository) c_2.c(module.provideLocalizedContent(configurationRepository, languagesHelper, purposesTranslationsLoader));
  }
}
