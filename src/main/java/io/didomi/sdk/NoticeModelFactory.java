package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory; get() builds a new VendorPurposeItems on each call.
 */
public final class NoticeModelFactory implements Provider {
  private final Provider keyProvider;

  private final Provider settingsProvider;

  private final Provider vendorProvider;

  private final Provider purposeProvider;

  public NoticeModelFactory(Provider keyProvider,
      Provider settingsProvider, Provider vendorProvider,
      Provider purposeProvider) {
    this.keyProvider = keyProvider;
    this.settingsProvider = settingsProvider;
    this.vendorProvider = vendorProvider;
    this.purposeProvider = purposeProvider;
  }

  @Override
  public VendorPurposeItems get() {
    // The casts, not the field names, set what each provider must yield, and a mismatch throws
    // ClassCastException. Providers are resolved left to right.
    return newInstance((ConfigRepository) keyProvider.get(), (VendorRepository) settingsProvider.get(), (TranslationManager) vendorProvider.get(), (LogoProvider) purposeProvider.get());
  }

  public static NoticeModelFactory create(Provider keyProvider,
      Provider settingsProvider, Provider vendorProvider,
      Provider purposeProvider) {
    return new NoticeModelFactory(keyProvider, settingsProvider, vendorProvider, purposeProvider);
  }

  public static VendorPurposeItems newInstance(ConfigRepository keyProvider,
      VendorRepository settingsProvider, TranslationManager vendorProvider,
      LogoProvider purposeProvider) {
    return new VendorPurposeItems(keyProvider, settingsProvider, vendorProvider, purposeProvider);
  }
}
