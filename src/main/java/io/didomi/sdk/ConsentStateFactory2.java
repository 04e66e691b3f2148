package io.didomi.sdk;

/**
 * Provider-backed factory whose get() builds a new PurposeDetailsViewModel on each call.
 */
public final class ConsentStateFactory2 implements xg.d_2 {
  private final xg.d_2 keyProvider;

  private final xg.d_2 settingsProvider;

  private final xg.d_2 vendorProvider;

  private final xg.d_2 purposeProvider;

  public ConsentStateFactory2(xg.d_2 keyProvider,
      xg.d_2 settingsProvider, xg.d_2 vendorProvider,
      xg.d_2 purposeProvider) {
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

  public static ConsentStateFactory2 create(xg.d_2 keyProvider,
      xg.d_2 settingsProvider, xg.d_2 vendorProvider,
      xg.d_2 purposeProvider) {
    return new ConsentStateFactory2(keyProvider, settingsProvider, vendorProvider, purposeProvider);
  }

  public static PurposeDetailsViewModel newInstance(ConfigRepository keyProvider,
      VendorRepository settingsProvider, TranslationManager vendorProvider,
      LogoProvider purposeProvider) {
    return new PurposeDetailsViewModel(keyProvider, settingsProvider, vendorProvider, purposeProvider);
  }
}
