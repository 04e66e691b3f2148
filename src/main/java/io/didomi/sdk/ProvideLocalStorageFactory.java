package io.didomi.sdk;

public final class ProvideLocalStorageFactory implements xg.d_2 {
  private final SdkModuleFactory module;

  private final xg.d_2 storageProvider;

  public ProvideLocalStorageFactory(SdkModuleFactory module,
      xg.d_2 storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public HttpClient get() {
    // storageProvider must supply a UserAgentProvider despite its name. Each call goes back to the
    // module for the HttpClient.
    return provideInstance(module, (UserAgentProvider) storageProvider.get());
  }

  public static ProvideLocalStorageFactory create(SdkModuleFactory module,
      xg.d_2 storageProvider) {
    return new ProvideLocalStorageFactory(module, storageProvider);
  }

  public static HttpClient provideInstance(SdkModuleFactory module, UserAgentProvider user) {
    return (HttpClient) xg.c_2.c(module.provideHttpRequestHelper(user));
  }
}
