/*
 * Dagger provider that builds a ConsentBatchSync from the config repository, SDK environment and
 * HTTP client, all resolved from their providers inside get.
 */
package io.didomi.sdk;

import javax.inject.Provider;

public final class ProvideStateFactory implements Provider {
  private final Provider configRepositoryProvider;

  private final Provider sdkEnvironmentProvider;

  private final Provider httpClientProvider;

  public ProvideStateFactory(Provider configRepositoryProvider,
      Provider sdkEnvironmentProvider,
      Provider httpClientProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.sdkEnvironmentProvider = sdkEnvironmentProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ConsentBatchSync get() {
    // httpClientProvider must supply the HttpClient despite its name. Every call constructs a new
    // ConsentBatchSync.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (SdkEnvironment) sdkEnvironmentProvider.get(),
        (HttpClient) httpClientProvider.get());
  }

  /**
   * Neither create nor the constructor resolves a provider.
   */
  public static ProvideStateFactory create(Provider configRepositoryProvider,
      Provider sdkEnvironmentProvider, Provider httpClientProvider) {
    return new ProvideStateFactory(configRepositoryProvider, sdkEnvironmentProvider, httpClientProvider);
  }

  /**
   * The parameter names storage, config and http do not match their types. The order is
   * ConfigRepository, SdkEnvironment, HttpClient, passed straight to the constructor with no null
   * check.
   */
  public static ConsentBatchSync newInstance(ConfigRepository storage, SdkEnvironment config,
      HttpClient http) {
    return new ConsentBatchSync(storage, config, http);
  }
}
