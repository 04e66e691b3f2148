package io.didomi.sdk;

/**
 * Provider-backed factory; get() builds a new VendorPurposeItems on each call.
 */
public final class NoticeModelFactory implements xg.d_2 {
  private final xg.d_2 keyProvider;

  private final xg.d_2 settingsProvider;

  private final xg.d_2 vendorProvider;

  private final xg.d_2 purposeProvider;

  public NoticeModelFactory(xg.d_2 keyProvider,
      xg.d_2 settingsProvider, xg.d_2 vendorProvider,
      xg.d_2 purposeProvider) {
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

  public static NoticeModelFactory create(xg.d_2 keyProvider,
      xg.d_2 settingsProvider, xg.d_2 vendorProvider,
      xg.d_2 purposeProvider) {
    return new NoticeModelFactory(keyProvider, settingsProvider, vendorProvider, purposeProvider);
  }

  public static VendorPurposeItems newInstance(ConfigRepository keyProvider,
      VendorRepository settingsProvider, TranslationManager vendorProvider,
      LogoProvider purposeProvider) {
    return new VendorPurposeItems(keyProvider, settingsProvider, vendorProvider, purposeProvider);
  }
}
