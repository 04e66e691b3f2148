package io.didomi.sdk;

import android.content.Context;

public final class LocalizedResourcesFactory implements xg.d_2 {
  private final SdkModuleFactory module;

  private final xg.d_2 contextProvider;

  /**
   * The context is fetched from its provider on every call and handed to the module.
   */
  @Override
  public LocalizedResources get() {
    return provideInstance(module, (Context) contextProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static LocalizedResourcesFactory create(SdkModuleFactory module, xg.d_2 contextProvider) {
    return new LocalizedResourcesFactory(module, contextProvider);
  }

  public static LocalizedResources provideInstance(SdkModuleFactory module, Context context) {
    return (LocalizedResources) xg.c_2.c(module.createLocalizedResources(context));
  }

  public LocalizedResourcesFactory(SdkModuleFactory module, xg.d_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
}
