/*
 * Produces an IabStorageRepository by passing a ConfigRepository to
 * SdkModuleProvider.provideStrategy; get resolves the configuration and the static
 * provideIabStorageRepository makes the module call.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;


/**
 * Provider of IabStorageRepository that needs a ConfigRepository. get resolves it from
 * configurationProvider at call time, not at construction.
 */
public final class IabStorageRepositoryFactory implements Provider<IabStorageRepository> {
  private final SdkModuleProvider module;

  private final Provider<ConfigRepository> configurationProvider;

  public IabStorageRepositoryFactory(SdkModuleProvider module,
      Provider<ConfigRepository> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public IabStorageRepository get() {
    return provideIabStorageRepository(module, configurationProvider.get());
  }

  public static IabStorageRepositoryFactory create(SdkModuleProvider module,
      Provider<ConfigRepository> configurationProvider) {
    return new IabStorageRepositoryFactory(module, configurationProvider);
  }

  public static IabStorageRepository provideIabStorageRepository(SdkModuleProvider module,
      ConfigRepository configurationRepository) {
    // A null from provideStrategy becomes a NullPointerException here rather than a null
    // repository.
    return Preconditions.checkNotNullFromProvides(module.provideStrategy(configurationRepository));
  }
}
