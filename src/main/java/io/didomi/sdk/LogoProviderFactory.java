/*
 * javax.inject Provider of LogoProvider for the dependency graph. It keeps the module and four
 * providers; each get() reads those providers and hands their values to newInstance. newInstance
 * in turn calls the module's createLogoProvider with them, in the same order as the create
 * arguments.
 */
package io.didomi.sdk;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds LogoProvider from the
 * providers, in the order of the create arguments.
 */
public final class LogoProviderFactory implements Provider<LogoProvider> {
  private final ConsentComponentFactory module;

  /**
   * Raw providers: their values are cast in get(), so a provider giving another type fails there
   * with ClassCastException.
   */
  private final Provider configRepositoryProvider;

  private final Provider sdkEnvironmentProvider;

  private final Provider bitmapLoaderProvider;

  private final Provider coroutineDispatcherProvider;

  public LogoProviderFactory(ConsentComponentFactory module, Provider configRepositoryProvider, Provider sdkEnvironmentProvider, Provider bitmapLoaderProvider, Provider coroutineDispatcherProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
    this.sdkEnvironmentProvider = sdkEnvironmentProvider;
    this.bitmapLoaderProvider = bitmapLoaderProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public LogoProvider get() {
    // Each call reads every provider afresh; whether that yields new objects depends on those
    // providers.
    return newInstance(module, (ConfigRepository) configRepositoryProvider.get(), (SdkEnvironment) sdkEnvironmentProvider.get(), (BitmapLoader) bitmapLoaderProvider.get(), (CoroutineDispatcher) coroutineDispatcherProvider.get());
  }

  public static LogoProviderFactory create(ConsentComponentFactory module, Provider configRepositoryProvider, Provider sdkEnvironmentProvider, Provider bitmapLoaderProvider, Provider coroutineDispatcherProvider) {
    return new LogoProviderFactory(module, configRepositoryProvider, sdkEnvironmentProvider, bitmapLoaderProvider, coroutineDispatcherProvider);
  }

  /**
   * Lets a caller that already holds the four values skip the providers.
   */
  public static LogoProvider newInstance(ConsentComponentFactory module, ConfigRepository configRepository, SdkEnvironment sdkEnvironment, BitmapLoader bitmapLoader, CoroutineDispatcher coroutineDispatcher) {
    return module.createLogoProvider(configRepository, sdkEnvironment, bitmapLoader, coroutineDispatcher);
  }
}
