package io.didomi.sdk;

/**
 * Produces a ConsentBatchSync from a ConfigRepository, an SdkEnvironment and an HttpClient.
 */
public final class ProvideStateFactory implements xg.d_2 {
  private final xg.d_2 storageProvider;

  private final xg.d_2 configProvider;

  private final xg.d_2 settingsProvider;

  public ProvideStateFactory(xg.d_2 storageProvider,
      xg.d_2 configProvider,
      xg.d_2 settingsProvider) {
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

  public static ProvideStateFactory create(xg.d_2 storageProvider,
      xg.d_2 configProvider, xg.d_2 settingsProvider) {
    return new ProvideStateFactory(storageProvider, configProvider, settingsProvider);
  }

  public static ConsentBatchSync newInstance(ConfigRepository storage, SdkEnvironment config,
      HttpClient http) {
    return new ConsentBatchSync(storage, config, http);
  }
}
