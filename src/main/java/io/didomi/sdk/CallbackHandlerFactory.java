package io.didomi.sdk;

import android.content.Context;
import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds LocalizedResources from the
 * providers, in the order of the create arguments.
 */
public final class CallbackHandlerFactory implements Provider<LocalizedResources> {
  private final SdkModuleFactory module;

  private final Provider a0Provider;

  public CallbackHandlerFactory(SdkModuleFactory module, Provider a0Provider) {
    this.module = module;
    this.a0Provider = a0Provider;
  }

  @Override
  public LocalizedResources get() {
    return newInstance(module, (Context) a0Provider.get());
  }

  public static CallbackHandlerFactory create(SdkModuleFactory module, Provider a0Provider) {
    return new CallbackHandlerFactory(module, a0Provider);
  }

  public static LocalizedResources newInstance(SdkModuleFactory module, Context a0) {
    return module.createLocalizedResources(a0);
  }
}
