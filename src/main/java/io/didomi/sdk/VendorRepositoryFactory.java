/*
 * Builds a VendorRepository through SdkModuleProvider.provideLocalizedContent from a
 * ConfigRepository, a TranslationManager and a TranslationsLoader. get resolves the three
 * providers in that order on each call. The static provideVendorRepository then checks the
 * module's result for null.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;


/**
 * VendorRepository depends on a TranslationsLoader, so purposesTranslationsLoaderProvider must be resolvable
 * whenever get runs.
 */
public final class VendorRepositoryFactory implements Provider<VendorRepository> {
  private final SdkModuleProvider module;

  private final Provider<ConfigRepository> configurationProvider;

  private final Provider<TranslationManager> languagesHelperProvider;

  private final Provider<TranslationsLoader> purposesTranslationsLoaderProvider;

  public VendorRepositoryFactory(SdkModuleProvider module,
      Provider<ConfigRepository> configurationProvider,
      Provider<TranslationManager> languagesHelperProvider,
      Provider<TranslationsLoader> purposesTranslationsLoaderProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.languagesHelperProvider = languagesHelperProvider;
    this.purposesTranslationsLoaderProvider = purposesTranslationsLoaderProvider;
  }

  @Override
  public VendorRepository get() {
    // If any provider throws, the module method is never called and no repository is created.
    return provideVendorRepository(module, configurationProvider.get(), languagesHelperProvider.get(), purposesTranslationsLoaderProvider.get());
  }

  public static VendorRepositoryFactory create(SdkModuleProvider module,
      Provider<ConfigRepository> configurationProvider,
      Provider<TranslationManager> languagesHelperProvider,
      Provider<TranslationsLoader> purposesTranslationsLoaderProvider) {
    return new VendorRepositoryFactory(module, configurationProvider, languagesHelperProvider, purposesTranslationsLoaderProvider);
  }

  public static VendorRepository provideVendorRepository(SdkModuleProvider module,
      ConfigRepository configurationRepository, TranslationManager languagesHelper,
      TranslationsLoader purposesTranslationsLoader) {
    // A null from provideLocalizedContent surfaces as NullPointerException, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideLocalizedContent(configurationRepository, languagesHelper, purposesTranslationsLoader));
  }
}
