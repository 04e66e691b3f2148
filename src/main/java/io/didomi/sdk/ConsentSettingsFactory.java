package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds ThemeProvider from the
 * providers, in the order of the create arguments.
 */
public final class ConsentSettingsFactory implements Provider<ThemeProvider> {
  private final Provider a0Provider;

  private final Provider a1Provider;

  public ConsentSettingsFactory(Provider a0Provider, Provider a1Provider) {
    this.a0Provider = a0Provider;
    this.a1Provider = a1Provider;
  }

  @Override
  public ThemeProvider get() {
    return newInstance((ConfigRepository) a0Provider.get(), (LocalizedResources) a1Provider.get());
  }

  public static ConsentSettingsFactory create(Provider a0Provider, Provider a1Provider) {
    return new ConsentSettingsFactory(a0Provider, a1Provider);
  }

  public static ThemeProvider newInstance(ConfigRepository a0, LocalizedResources a1) {
    return new ThemeProvider(a0, a1);
  }
}
