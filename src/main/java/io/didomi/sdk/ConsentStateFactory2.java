/*
 * Provider that builds a PurposeDetailsViewModel from a config repository, a vendor repository, a
 * translation manager and a logo provider. create stores the four providers without calling them.
 * get resolves them on demand and passes the cast results to newInstance, which runs the view
 * model constructor. No value is cached, so every get call builds a new view model.
 */
package io.didomi.sdk;

import javax.inject.Provider;

public final class ConsentStateFactory2 implements Provider {
  private final Provider configRepositoryProvider;

  private final Provider vendorRepositoryProvider;

  private final Provider translationManagerProvider;

  private final Provider logoProviderProvider;

  public ConsentStateFactory2(Provider configRepositoryProvider,
      Provider vendorRepositoryProvider, Provider translationManagerProvider,
      Provider logoProviderProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.logoProviderProvider = logoProviderProvider;
  }

  @Override
  public PurposeDetailsViewModel get() {
    // The order of arguments must match newInstance: config, vendor, translation, logo. A provider
    // that returns a different type makes its cast throw ClassCastException before any
    // construction happens.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (VendorRepository) vendorRepositoryProvider.get(), (TranslationManager) translationManagerProvider.get(), (LogoProvider) logoProviderProvider.get());
  }

  public static ConsentStateFactory2 create(Provider configRepositoryProvider,
      Provider vendorRepositoryProvider, Provider translationManagerProvider,
      Provider logoProviderProvider) {
    return new ConsentStateFactory2(configRepositoryProvider, vendorRepositoryProvider, translationManagerProvider, logoProviderProvider);
  }

  /**
   * Direct constructor path that needs no providers. The arguments are passed to
   * PurposeDetailsViewModel unchanged and in the same order.
   */
  public static PurposeDetailsViewModel newInstance(ConfigRepository configRepositoryProvider,
      VendorRepository vendorRepositoryProvider, TranslationManager translationManagerProvider,
      LogoProvider logoProviderProvider) {
    return new PurposeDetailsViewModel(configRepositoryProvider, vendorRepositoryProvider, translationManagerProvider, logoProviderProvider);
  }
}
