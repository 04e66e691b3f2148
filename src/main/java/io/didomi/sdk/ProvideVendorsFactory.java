package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import android.content.Context;

/**
 * Builds the RemoteFilesHelper from a Context, a ConnectivityMonitor, an HttpClient and an i0_2
 * value.
 */
public final class ProvideVendorsFactory implements Provider {
  private final SdkModuleFactory module;

  private final Provider contextProvider;

  private final Provider mProvider;

  private final Provider storageProvider;

  private final Provider scopeProvider;

  public ProvideVendorsFactory(SdkModuleFactory module, Provider contextProvider,
      Provider mProvider, Provider storageProvider,
      Provider scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mProvider = mProvider;
    this.storageProvider = storageProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public RemoteFilesHelper get() {
    // mProvider gives the ConnectivityMonitor, storageProvider the HttpClient and scopeProvider
    // the i0_2 value. The names do not follow the types, so keep this mapping when rewiring.
    return provideInstance(module, (Context) contextProvider.get(), (ConnectivityMonitor) mProvider.get(),
        (HttpClient) storageProvider.get(), (CoroutineDispatcher) scopeProvider.get());
  }

  public static ProvideVendorsFactory create(SdkModuleFactory module,
      Provider contextProvider, Provider mProvider,
      Provider storageProvider, Provider scopeProvider) {
    return new ProvideVendorsFactory(module, contextProvider, mProvider, storageProvider, scopeProvider);
  }

  public static RemoteFilesHelper provideInstance(SdkModuleFactory module, Context context,
      ConnectivityMonitor connectivityMonitor, HttpClient httpClient, CoroutineDispatcher defaultScope) {
    return Preconditions.checkNotNullFromProvides(
        module.createRemoteFilesHelper(context, connectivityMonitor, httpClient, defaultScope));
  }
}
