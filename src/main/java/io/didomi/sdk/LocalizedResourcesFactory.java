/*
 * Supplies LocalizedResources by handing the Context from its provider to the module's
 * createLocalizedResources method.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

public final class LocalizedResourcesFactory implements Provider {
  /**
   * The same module object serves every get call; only the Context is fetched anew per call.
   */
  private final SdkModuleFactory module;

  private final Provider contextProvider;

  @Override
  public LocalizedResources get() {
    return provideInstance(module, (Context) contextProvider.get());
  }

  public static LocalizedResourcesFactory create(SdkModuleFactory module, Provider contextProvider) {
    return new LocalizedResourcesFactory(module, contextProvider);
  }

  public static LocalizedResources provideInstance(SdkModuleFactory module, Context context) {
    // A null result from the module throws NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(module.createLocalizedResources(context));
  }

  public LocalizedResourcesFactory(SdkModuleFactory module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
}
