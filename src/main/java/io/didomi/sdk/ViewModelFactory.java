/*
 * Creates a VendorDeviceStorageViewModel from a ConfigRepository, a TranslationManager, a
 * VendorRepository and a LogoProvider. create and the constructor only store the providers. get
 * resolves all four at call time and passes them to provideInstance. provideInstance builds a new
 * view model on each call, without a null check.
 */
package io.didomi.sdk;

import javax.inject.Provider;


public final class ViewModelFactory implements Provider<VendorDeviceStorageViewModel> {
  private final Provider<ConfigRepository> configurationProvider;

  private final Provider<TranslationManager> languagesHelperProvider;

  /**
   * VendorRepository is the type VendorRepositoryFactory supplies after its own null check.
   */
  private final Provider<VendorRepository> vendorRepositoryProvider;

  private final Provider<LogoProvider> logoProviderProvider;

  public ViewModelFactory(Provider<ConfigRepository> configurationProvider,
      Provider<TranslationManager> languagesHelperProvider,
      Provider<VendorRepository> vendorRepositoryProvider, Provider<LogoProvider> logoProviderProvider) {
    this.configurationProvider = configurationProvider;
    this.languagesHelperProvider = languagesHelperProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.logoProviderProvider = logoProviderProvider;
  }

  @Override
  public VendorDeviceStorageViewModel get() {
    return provideInstance(configurationProvider.get(), languagesHelperProvider.get(), vendorRepositoryProvider.get(), logoProviderProvider.get());
  }

  public static ViewModelFactory create(Provider<ConfigRepository> configurationProvider,
      Provider<TranslationManager> languagesHelperProvider,
      Provider<VendorRepository> vendorRepositoryProvider, Provider<LogoProvider> logoProviderProvider) {
    return new ViewModelFactory(configurationProvider, languagesHelperProvider, vendorRepositoryProvider, logoProviderProvider);
  }

  public static VendorDeviceStorageViewModel provideInstance(ConfigRepository configurationRepository,
      TranslationManager languagesHelper, VendorRepository vendorRepository,
      LogoProvider logoProvider) {
    // Argument order follows the constructor: configuration, languages, vendors, logo.
    return new VendorDeviceStorageViewModel(configurationRepository, languagesHelper, vendorRepository, logoProvider);
  }
}
