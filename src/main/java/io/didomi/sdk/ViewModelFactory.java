package io.didomi.sdk;

import xg.d_2;

/**
 * Supplies VendorDeviceStorageViewModel. There is no module here; the view model's constructor is
 * called directly.
 */
public final class ViewModelFactory implements d_2<VendorDeviceStorageViewModel> {
  private final d_2<ConfigRepository> configurationProvider;

  private final d_2<TranslationManager> languagesHelperProvider;

  private final d_2<VendorRepository> vendorRepositoryProvider;

  private final d_2<LogoProvider> dataProvider;

  public ViewModelFactory(d_2<ConfigRepository> configurationProvider,
      d_2<TranslationManager> languagesHelperProvider,
      d_2<VendorRepository> vendorRepositoryProvider, d_2<LogoProvider> dataProvider) {
    this.configurationProvider = configurationProvider;
    this.languagesHelperProvider = languagesHelperProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public VendorDeviceStorageViewModel get() {
    // Every get call builds a new view model, so a caller that needs one shared instance must keep
    // it.
    return provideInstance(configurationProvider.get(), languagesHelperProvider.get(), vendorRepositoryProvider.get(), dataProvider.get());
  }

  public static ViewModelFactory create(d_2<ConfigRepository> configurationProvider,
      d_2<TranslationManager> languagesHelperProvider,
      d_2<VendorRepository> vendorRepositoryProvider, d_2<LogoProvider> dataProvider) {
    return new ViewModelFactory(configurationProvider, languagesHelperProvider, vendorRepositoryProvider, dataProvider);
  }

  public static VendorDeviceStorageViewModel provideInstance(ConfigRepository configurationRepository,
      TranslationManager languagesHelper, VendorRepository vendorRepository,
      LogoProvider logoProvider) {
    // Argument order must follow the constructor: configuration, translations, vendors, logos.
    return new VendorDeviceStorageViewModel(configurationRepository, languagesHelper, vendorRepository, logoProvider);
  }
}
