package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Produces a ConsentBatchSync from a ConfigRepository, an SdkEnvironment and an HttpClient.
 */
public final class ProvideStateFactory implements Provider {
  private final Provider storageProvider;

  private final Provider configProvider;

  private final Provider settingsProvider;

  public ProvideStateFactory(Provider storageProvider,
      Provider configProvider,
      Provider settingsProvider) {
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ConsentBatchSync get() {
    // settingsProvider must supply the HttpClient despite its name. Every call constructs a new
    // ConsentBatchSync.
    return newInstance((ConfigRepository) storageProvider.get(), (SdkEnvironment) configProvider.get(),
        (HttpClient) settingsProvider.get());
  }

  public static ProvideStateFactory create(Provider storageProvider,
      Provider configProvider, Provider settingsProvider) {
    return new ProvideStateFactory(storageProvider, configProvider, settingsProvider);
  }

  public static ConsentBatchSync newInstance(ConfigRepository storage, SdkEnvironment config,
      HttpClient http) {
    return new ConsentBatchSync(storage, config, http);
  }
}
