package io.didomi.sdk;

import android.content.Context;

import xg.c_2;
import xg.d_2;

/**
 * This factory's module is a ConfigurationLoader, and construction goes through its load method.
 */
public final class ConfigurationRepositoryFactory implements d_2<ConfigRepository> {
  private final ConfigurationLoader module;

  private final d_2<Context> contextProvider;

  private final d_2<SdkEnvironment> contextHelperProvider;

  private final d_2<ConfigParams> storageHelperProvider;

  private final d_2<DidomiInitializeParameters> parametersProvider;

  private final d_2<RemoteFilesHelper> remoteFilesProvider;

  public ConfigurationRepositoryFactory(ConfigurationLoader module,
      d_2<Context> contextProvider, d_2<SdkEnvironment> contextHelperProvider,
      d_2<ConfigParams> storageHelperProvider,
      d_2<DidomiInitializeParameters> parametersProvider,
      d_2<RemoteFilesHelper> remoteFilesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.parametersProvider = parametersProvider;
    this.remoteFilesProvider = remoteFilesProvider;
  }

  @Override
  public ConfigRepository get() {
    // All five providers are read on every get call, in the same order as load's parameters after
    // the module.
    return provideConfigurationRepository(module, contextProvider.get(), contextHelperProvider.get(), storageHelperProvider.get(), parametersProvider.get(), remoteFilesProvider.get());
  }

  public static ConfigurationRepositoryFactory create(ConfigurationLoader module,
      d_2<Context> contextProvider, d_2<SdkEnvironment> contextHelperProvider,
      d_2<ConfigParams> storageHelperProvider,
      d_2<DidomiInitializeParameters> parametersProvider,
      d_2<RemoteFilesHelper> remoteFilesProvider) {
    return new ConfigurationRepositoryFactory(module, contextProvider, contextHelperProvider, storageHelperProvider, parametersProvider, remoteFilesProvider);
  }

  /**
   * Callable directly with resolved objects, so no provider is involved. ConfigParams is passed as
   * the fourth argument to load.
   */
  public static ConfigRepository provideConfigurationRepository(ConfigurationLoader module,
      Context context, SdkEnvironment contextHelper, ConfigParams configParams,
      DidomiInitializeParameters parameters, RemoteFilesHelper remoteFilesHelper) {
    return (ConfigRepository) c_2.c(module.load(context, contextHelper, configParams, parameters, remoteFilesHelper));
  }
}
