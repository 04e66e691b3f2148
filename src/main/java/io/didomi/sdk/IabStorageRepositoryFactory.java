package io.didomi.sdk;

import xg.c_2;
import xg.d_2;

/**
 * Provider of TcfConsentStorage that needs a ConfigRepository. get resolves it from
 * configurationProvider at call time, not at construction.
 */
public final class IabStorageRepositoryFactory implements d_2<TcfConsentStorage> {
  private final SdkModuleProvider module;

  private final d_2<ConfigRepository> configurationProvider;

  public IabStorageRepositoryFactory(SdkModuleProvider module,
      d_2<ConfigRepository> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public TcfConsentStorage get() {
    return provideIabStorageRepository(module, configurationProvider.get());
  }

  public static IabStorageRepositoryFactory create(SdkModuleProvider module,
      d_2<ConfigRepository> configurationProvider) {
    return new IabStorageRepositoryFactory(module, configurationProvider);
  }

  /**
   * Static entry point, so a caller can build the value without a factory by passing the
   * repository directly.
   */
  public static TcfConsentStorage provideIabStorageRepository(SdkModuleProvider module,
      ConfigRepository configurationRepository) {
    return (TcfConsentStorage) c_2.c(module.provideStrategy(configurationRepository));
  }
}
