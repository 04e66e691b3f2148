/*
 * Dagger provider for a RemoteFilesHelper. get resolves the context, connectivity monitor, HTTP
 * client and a CoroutineDispatcher from four providers. provideInstance then hands them with the
 * module to createRemoteFilesHelper. All four providers are resolved again on each get call.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import android.content.Context;

public final class ProvideVendorsFactory implements Provider {
  private final SdkModuleFactory module;

  private final Provider contextProvider;

  private final Provider connectivityMonitorProvider;

  private final Provider httpClientProvider;

  /**
   * Must yield a CoroutineDispatcher, since get casts its result to that type.
   */
  private final Provider scopeProvider;

  public ProvideVendorsFactory(SdkModuleFactory module, Provider contextProvider,
      Provider connectivityMonitorProvider, Provider httpClientProvider,
      Provider scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.httpClientProvider = httpClientProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public RemoteFilesHelper get() {
    // connectivityMonitorProvider gives the ConnectivityMonitor, httpClientProvider the HttpClient and scopeProvider
    // the i0_2 value. The names do not follow the types, so keep this mapping when rewiring.
    return provideInstance(module, (Context) contextProvider.get(), (ConnectivityMonitor) connectivityMonitorProvider.get(),
        (HttpClient) httpClientProvider.get(), (CoroutineDispatcher) scopeProvider.get());
  }

  /**
   * Just calls the constructor; nothing is resolved at that point.
   */
  public static ProvideVendorsFactory create(SdkModuleFactory module,
      Provider contextProvider, Provider connectivityMonitorProvider,
      Provider httpClientProvider, Provider scopeProvider) {
    return new ProvideVendorsFactory(module, contextProvider, connectivityMonitorProvider, httpClientProvider, scopeProvider);
  }

  /**
   * Argument order must match createRemoteFilesHelper: context, monitor, client, dispatcher.
   */
  public static RemoteFilesHelper provideInstance(SdkModuleFactory module, Context context,
      ConnectivityMonitor connectivityMonitor, HttpClient httpClient, CoroutineDispatcher defaultScope) {
    // A null from createRemoteFilesHelper makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.createRemoteFilesHelper(context, connectivityMonitor, httpClient, defaultScope));
  }
}
