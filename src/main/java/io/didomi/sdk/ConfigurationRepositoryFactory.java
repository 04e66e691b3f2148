/*
 * Builds a ConfigRepository by handing a Context, an SdkEnvironment, ConfigParams,
 * DidomiInitializeParameters and a RemoteFilesHelper to ConfigurationLoader.load. The constructor
 * and create only store the module and the five providers. get resolves each provider at call time
 * and passes the results to the static provideConfigurationRepository. That static method can also
 * be called directly with objects that are already resolved.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;


public final class ConfigurationRepositoryFactory implements Provider<ConfigRepository> {
  private final ConfigurationLoader module;

  private final Provider<Context> contextProvider;

  private final Provider<SdkEnvironment> contextHelperProvider;

  private final Provider<ConfigParams> configParamsProvider;

  private final Provider<DidomiInitializeParameters> parametersProvider;

  private final Provider<RemoteFilesHelper> remoteFilesProvider;

  public ConfigurationRepositoryFactory(ConfigurationLoader module,
      Provider<Context> contextProvider, Provider<SdkEnvironment> contextHelperProvider,
      Provider<ConfigParams> configParamsProvider,
      Provider<DidomiInitializeParameters> parametersProvider,
      Provider<RemoteFilesHelper> remoteFilesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.configParamsProvider = configParamsProvider;
    this.parametersProvider = parametersProvider;
    this.remoteFilesProvider = remoteFilesProvider;
  }

  @Override
  public ConfigRepository get() {
    // Providers are resolved in argument order on every call, and this class keeps no result, so
    // any reuse of a repository depends on the providers and on load.
    return provideConfigurationRepository(module, contextProvider.get(), contextHelperProvider.get(), configParamsProvider.get(), parametersProvider.get(), remoteFilesProvider.get());
  }

  public static ConfigurationRepositoryFactory create(ConfigurationLoader module,
      Provider<Context> contextProvider, Provider<SdkEnvironment> contextHelperProvider,
      Provider<ConfigParams> configParamsProvider,
      Provider<DidomiInitializeParameters> parametersProvider,
      Provider<RemoteFilesHelper> remoteFilesProvider) {
    return new ConfigurationRepositoryFactory(module, contextProvider, contextHelperProvider, configParamsProvider, parametersProvider, remoteFilesProvider);
  }

  public static ConfigRepository provideConfigurationRepository(ConfigurationLoader module,
      Context context, SdkEnvironment contextHelper, ConfigParams configParams,
      DidomiInitializeParameters parameters, RemoteFilesHelper remoteFilesHelper) {
    // checkNotNullFromProvides throws NullPointerException if load returns null, so get never
    // hands back a null repository.
    return Preconditions.checkNotNullFromProvides(module.load(context, contextHelper, configParams, parameters, remoteFilesHelper));
  }
}
