package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory whose get() builds a new PurposeDetailsViewModel on each call.
 */
public final class ConsentStateFactory2 implements Provider {
  private final Provider keyProvider;

  private final Provider settingsProvider;

  private final Provider vendorProvider;

  private final Provider purposeProvider;

  public ConsentStateFactory2(Provider keyProvider,
      Provider settingsProvider, Provider vendorProvider,
      Provider purposeProvider) {
    this.keyProvider = keyProvider;
    this.settingsProvider = settingsProvider;
    this.vendorProvider = vendorProvider;
    this.purposeProvider = purposeProvider;
  }

  @Override
  public PurposeDetailsViewModel get() {
    // The casts, not the field names, fix what each provider must yield, and a mismatch throws
    // ClassCastException. Providers are resolved left to right.
    return newInstance((ConfigRepository) keyProvider.get(), (VendorRepository) settingsProvider.get(), (TranslationManager) vendorProvider.get(), (LogoProvider) purposeProvider.get());
  }

  public static ConsentStateFactory2 create(Provider keyProvider,
      Provider settingsProvider, Provider vendorProvider,
      Provider purposeProvider) {
    return new ConsentStateFactory2(keyProvider, settingsProvider, vendorProvider, purposeProvider);
  }

  public static PurposeDetailsViewModel newInstance(ConfigRepository keyProvider,
      VendorRepository settingsProvider, TranslationManager vendorProvider,
      LogoProvider purposeProvider) {
    return new PurposeDetailsViewModel(keyProvider, settingsProvider, vendorProvider, purposeProvider);
  }
}
