package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocalStorageFactory implements Provider {
  private final SdkModuleFactory module;

  private final Provider storageProvider;

  public ProvideLocalStorageFactory(SdkModuleFactory module,
      Provider storageProvider) {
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
      Provider storageProvider) {
    return new ProvideLocalStorageFactory(module, storageProvider);
  }

  public static HttpClient provideInstance(SdkModuleFactory module, UserAgentProvider user) {
    return Preconditions.checkNotNullFromProvides(module.provideHttpRequestHelper(user));
  }
}
