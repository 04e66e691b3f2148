/*
 * Provides a ConnectivityMonitor by asking the module to build one from a Context, fetching that
 * Context from contextProvider on every get call.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

public final class ProvidedContextFactory implements Provider<ConnectivityMonitor> {
  private final SdkModuleFactory module;

  private final Provider<Context> contextProvider;

  public ProvidedContextFactory(SdkModuleFactory module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityMonitor get() {
    return provideInstance(module, contextProvider.get());
  }

  public static ProvidedContextFactory createFromProviders(SdkModuleFactory module,
      Provider<Context> contextProvider) {
    return new ProvidedContextFactory(module, contextProvider);
  }

  public static ConnectivityMonitor provideInstance(SdkModuleFactory module, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(module.provideConnectivityHelper(context));
  }
}
