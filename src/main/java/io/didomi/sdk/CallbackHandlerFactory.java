package io.didomi.sdk;

import android.content.Context;
import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds LocalizedResources from the
 * providers, in the order of the create arguments.
 */
public final class CallbackHandlerFactory implements Provider<LocalizedResources> {
  private final SdkModuleFactory module;

  private final Provider contextProvider;

  public CallbackHandlerFactory(SdkModuleFactory module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalizedResources get() {
    return newInstance(module, (Context) contextProvider.get());
  }

  public static CallbackHandlerFactory create(SdkModuleFactory module, Provider contextProvider) {
    return new CallbackHandlerFactory(module, contextProvider);
  }

  public static LocalizedResources newInstance(SdkModuleFactory module, Context context) {
    return module.createLocalizedResources(context);
  }
}
