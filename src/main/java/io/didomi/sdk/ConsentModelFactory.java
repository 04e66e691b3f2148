package io.didomi.sdk;

/**
 * Provider-backed factory; get() builds a new SyncRepository on each call.
 */
public final class ConsentModelFactory implements xg.d_2 {
  private final xg.d_2 keyProvider;

  private final xg.d_2 detailProvider;

  private final xg.d_2 statusProvider;

  public ConsentModelFactory(xg.d_2 keyProvider,
      xg.d_2 detailProvider, xg.d_2 statusProvider) {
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

  public static ConsentModelFactory create(xg.d_2 keyProvider,
      xg.d_2 detailProvider, xg.d_2 statusProvider) {
    return new ConsentModelFactory(keyProvider, detailProvider, statusProvider);
  }

  public static SyncRepository newInstance(ConfigRepository keyProvider,
      SdkEnvironment detailProvider, HttpClient statusProvider) {
    return new SyncRepository(keyProvider, detailProvider, statusProvider);
  }
}
