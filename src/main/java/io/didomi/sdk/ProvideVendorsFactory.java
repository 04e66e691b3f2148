package io.didomi.sdk;

import android.content.Context;

/**
 * Builds the RemoteFilesHelper from a Context, a ConnectivityMonitor, an HttpClient and an i0_2
 * value.
 */
public final class ProvideVendorsFactory implements xg.d_2 {
  private final SdkModuleFactory module;

  private final xg.d_2 contextProvider;

  private final xg.d_2 mProvider;

  private final xg.d_2 storageProvider;

  private final xg.d_2 scopeProvider;

  public ProvideVendorsFactory(SdkModuleFactory module, xg.d_2 contextProvider,
      xg.d_2 mProvider, xg.d_2 storageProvider,
      xg.d_2 scopeProvider) {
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
        (HttpClient) storageProvider.get(), (kotlinx.coroutines.i0_2) scopeProvider.get());
  }

  public static ProvideVendorsFactory create(SdkModuleFactory module,
      xg.d_2 contextProvider, xg.d_2 mProvider,
      xg.d_2 storageProvider, xg.d_2 scopeProvider) {
    return new ProvideVendorsFactory(module, contextProvider, mProvider, storageProvider, scopeProvider);
  }

  public static RemoteFilesHelper provideInstance(SdkModuleFactory module, Context context,
      ConnectivityMonitor connectivityMonitor, HttpClient httpClient, kotlinx.coroutines.i0_2 defaultScope) {
    return (RemoteFilesHelper) xg.c_2.c(
        module.createRemoteFilesHelper(context, connectivityMonitor, httpClient, defaultScope));
  }
}
