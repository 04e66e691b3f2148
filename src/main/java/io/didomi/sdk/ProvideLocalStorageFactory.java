/*
 * Dagger provider that builds an HttpClient. get resolves a UserAgentProvider, and provideInstance
 * asks the module to make the client with it.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocalStorageFactory implements Provider {
  private final SdkModuleFactory module;

  private final Provider userAgentProviderProvider;

  public ProvideLocalStorageFactory(SdkModuleFactory module,
      Provider userAgentProviderProvider) {
    this.module = module;
    this.userAgentProviderProvider = userAgentProviderProvider;
  }

  @Override
  public HttpClient get() {
    // userAgentProviderProvider must supply a UserAgentProvider despite its name. Each call goes back to the
    // module for the HttpClient.
    return provideInstance(module, (UserAgentProvider) userAgentProviderProvider.get());
  }

  /**
   * Simply calls the constructor. Neither resolves any provider, so dependencies are fetched only
   * when get runs.
   */
  public static ProvideLocalStorageFactory create(SdkModuleFactory module,
      Provider userAgentProviderProvider) {
    return new ProvideLocalStorageFactory(module, userAgentProviderProvider);
  }

  public static HttpClient provideInstance(SdkModuleFactory module, UserAgentProvider user) {
    // A null from provideHttpRequestHelper makes checkNotNullFromProvides throw
    // NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideHttpRequestHelper(user));
  }
}
