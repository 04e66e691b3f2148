/*
 * Provider that builds a SyncRepository from a config repository, an SDK environment and an HTTP
 * client, each taken from its own provider. create only stores the three providers. get reads them
 * in that order, casts each value and passes them to newInstance, which calls the constructor.
 */
package io.didomi.sdk;

import javax.inject.Provider;

public final class ConsentModelFactory implements Provider {
  private final Provider configRepositoryProvider;

  private final Provider sdkEnvironmentProvider;

  private final Provider httpClientProvider;

  public ConsentModelFactory(Provider configRepositoryProvider,
      Provider sdkEnvironmentProvider, Provider httpClientProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.sdkEnvironmentProvider = sdkEnvironmentProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public SyncRepository get() {
    // The casts are unchecked against the raw Provider type, so a provider that returns some other
    // type throws ClassCastException here.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (SdkEnvironment) sdkEnvironmentProvider.get(), (HttpClient) httpClientProvider.get());
  }

  public static ConsentModelFactory create(Provider configRepositoryProvider,
      Provider sdkEnvironmentProvider, Provider httpClientProvider) {
    return new ConsentModelFactory(configRepositoryProvider, sdkEnvironmentProvider, httpClientProvider);
  }

  public static SyncRepository newInstance(ConfigRepository configRepositoryProvider,
      SdkEnvironment sdkEnvironmentProvider, HttpClient httpClientProvider) {
    return new SyncRepository(configRepositoryProvider, sdkEnvironmentProvider, httpClientProvider);
  }
}
