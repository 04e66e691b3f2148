package io.didomi.sdk;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds LogoProvider from the
 * providers, in the order of the create arguments.
 */
public final class LogoProviderFactory implements Provider<LogoProvider> {
  private final ConsentComponentFactory module;

  private final Provider a0Provider;

  private final Provider a1Provider;

  private final Provider a2Provider;

  private final Provider a3Provider;

  public LogoProviderFactory(ConsentComponentFactory module, Provider a0Provider, Provider a1Provider, Provider a2Provider, Provider a3Provider) {
    this.module = module;
    this.a0Provider = a0Provider;
    this.a1Provider = a1Provider;
    this.a2Provider = a2Provider;
    this.a3Provider = a3Provider;
  }

  @Override
  public LogoProvider get() {
    return newInstance(module, (ConfigRepository) a0Provider.get(), (SdkEnvironment) a1Provider.get(), (BitmapLoader) a2Provider.get(), (CoroutineDispatcher) a3Provider.get());
  }

  public static LogoProviderFactory create(ConsentComponentFactory module, Provider a0Provider, Provider a1Provider, Provider a2Provider, Provider a3Provider) {
    return new LogoProviderFactory(module, a0Provider, a1Provider, a2Provider, a3Provider);
  }

  public static LogoProvider newInstance(ConsentComponentFactory module, ConfigRepository a0, SdkEnvironment a1, BitmapLoader a2, CoroutineDispatcher a3) {
    return module.createLogoProvider(a0, a1, a2, a3);
  }
}
