package io.didomi.sdk;

import android.content.Context;

/**
 * Builds the SdkEnvironment from the module. The context, the parameters and the ConfigParams are
 * read from their providers on every get().
 */
public final class ProvideConfigProviderFactory implements xg.d_2 {
  private final SdkModuleFactory module;

  private final xg.d_2 contextProvider;

  private final xg.d_2 parametersProvider;

  private final xg.d_2 mProvider;

  public ProvideConfigProviderFactory(SdkModuleFactory module,
      xg.d_2 contextProvider,
      xg.d_2 parametersProvider,
      xg.d_2 mProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.parametersProvider = parametersProvider;
    this.mProvider = mProvider;
  }

  @Override
  public SdkEnvironment get() {
    // The three providers are resolved and cast in argument order. A provider that yields any
    // other type fails here with ClassCastException.
    return provideInstance(module, (Context) contextProvider.get(),
        (DidomiInitializeParameters) parametersProvider.get(), (ConfigParams) mProvider.get());
  }

  public static ProvideConfigProviderFactory create(SdkModuleFactory module,
      xg.d_2 contextProvider,
      xg.d_2 parametersProvider,
      xg.d_2 mProvider) {
    return new ProvideConfigProviderFactory(module, contextProvider, parametersProvider, mProvider);
  }

  public static SdkEnvironment provideInstance(SdkModuleFactory module, Context context,
      DidomiInitializeParameters parameters, ConfigParams launchScope) {
    return (SdkEnvironment) xg.c_2.c(module.createEnvironment(context, parameters, launchScope));
  }
}
