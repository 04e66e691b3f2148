package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory; get() builds a new SyncRepository on each call.
 */
public final class ConsentModelFactory implements Provider {
  private final Provider keyProvider;

  private final Provider detailProvider;

  private final Provider statusProvider;

  public ConsentModelFactory(Provider keyProvider,
      Provider detailProvider, Provider statusProvider) {
    this.keyProvider = keyProvider;
    this.detailProvider = detailProvider;
    this.statusProvider = statusProvider;
  }

  @Override
  public SyncRepository get() {
    // Argument order must match newInstance: ConfigRepository, SdkEnvironment, then HttpClient.
    // The casts enforce these types at runtime.
    return newInstance((ConfigRepository) keyProvider.get(), (SdkEnvironment) detailProvider.get(), (HttpClient) statusProvider.get());
  }

  public static ConsentModelFactory create(Provider keyProvider,
      Provider detailProvider, Provider statusProvider) {
    return new ConsentModelFactory(keyProvider, detailProvider, statusProvider);
  }

  public static SyncRepository newInstance(ConfigRepository keyProvider,
      SdkEnvironment detailProvider, HttpClient statusProvider) {
    return new SyncRepository(keyProvider, detailProvider, statusProvider);
  }
}
