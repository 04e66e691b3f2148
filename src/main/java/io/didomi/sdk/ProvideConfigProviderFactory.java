/*
 * Dagger provider that builds an SdkEnvironment. On each call, get resolves the context,
 * initialize parameters and config params from their providers. It passes them with the module to
 * provideInstance, which asks the module to create the environment.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

public final class ProvideConfigProviderFactory implements Provider {
  private final SdkModuleFactory module;

  private final Provider contextProvider;

  private final Provider parametersProvider;

  private final Provider configParamsProvider;

  public ProvideConfigProviderFactory(SdkModuleFactory module,
      Provider contextProvider,
      Provider parametersProvider,
      Provider configParamsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.parametersProvider = parametersProvider;
    this.configParamsProvider = configParamsProvider;
  }

  @Override
  public SdkEnvironment get() {
    // Each provider result is cast to the type provideInstance expects, so a provider yielding
    // another type throws ClassCastException here.
    return provideInstance(module, (Context) contextProvider.get(),
        (DidomiInitializeParameters) parametersProvider.get(), (ConfigParams) configParamsProvider.get());
  }

  public static ProvideConfigProviderFactory create(SdkModuleFactory module,
      Provider contextProvider,
      Provider parametersProvider,
      Provider configParamsProvider) {
    return new ProvideConfigProviderFactory(module, contextProvider, parametersProvider, configParamsProvider);
  }

  public static SdkEnvironment provideInstance(SdkModuleFactory module, Context context,
      DidomiInitializeParameters parameters, ConfigParams launchScope) {
    // A null from createEnvironment makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createEnvironment(context, parameters, launchScope));
  }
}
