package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory; get() builds a new VendorPurposeItems on each call.
 */
public final class NoticeModelFactory implements Provider {
  private final Provider configRepositoryProvider;

  private final Provider vendorRepositoryProvider;

  private final Provider translationManagerProvider;

  private final Provider logoProviderProvider;

  public NoticeModelFactory(Provider configRepositoryProvider,
      Provider vendorRepositoryProvider, Provider translationManagerProvider,
      Provider logoProviderProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.logoProviderProvider = logoProviderProvider;
  }

  @Override
  public VendorPurposeItems get() {
    // The casts, not the field names, set what each provider must yield, and a mismatch throws
    // ClassCastException. Providers are resolved left to right.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (VendorRepository) vendorRepositoryProvider.get(), (TranslationManager) translationManagerProvider.get(), (LogoProvider) logoProviderProvider.get());
  }

  public static NoticeModelFactory create(Provider configRepositoryProvider,
      Provider vendorRepositoryProvider, Provider translationManagerProvider,
      Provider logoProviderProvider) {
    return new NoticeModelFactory(configRepositoryProvider, vendorRepositoryProvider, translationManagerProvider, logoProviderProvider);
  }

  public static VendorPurposeItems newInstance(ConfigRepository configRepositoryProvider,
      VendorRepository vendorRepositoryProvider, TranslationManager translationManagerProvider,
      LogoProvider logoProviderProvider) {
    return new VendorPurposeItems(configRepositoryProvider, vendorRepositoryProvider, translationManagerProvider, logoProviderProvider);
  }
}
