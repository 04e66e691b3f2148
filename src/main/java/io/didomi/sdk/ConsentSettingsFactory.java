/*
 * Supplies a ThemeProvider built from the config repository and localized resources, each fetched
 * from its provider when get() runs. create stores the two providers. newInstance is the direct
 * constructor call that get() delegates to, for callers that already hold both values.
 */
package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds ThemeProvider from the
 * providers, in the order of the create arguments.
 */
public final class ConsentSettingsFactory implements Provider<ThemeProvider> {
  private final Provider configRepositoryProvider;

  private final Provider localizedResourcesProvider;

  public ConsentSettingsFactory(Provider configRepositoryProvider, Provider localizedResourcesProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.localizedResourcesProvider = localizedResourcesProvider;
  }

  @Override
  public ThemeProvider get() {
    // The config repository is fetched before the localized resources, matching the constructor's
    // argument order.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (LocalizedResources) localizedResourcesProvider.get());
  }

  public static ConsentSettingsFactory create(Provider configRepositoryProvider, Provider localizedResourcesProvider) {
    return new ConsentSettingsFactory(configRepositoryProvider, localizedResourcesProvider);
  }

  public static ThemeProvider newInstance(ConfigRepository configRepository, LocalizedResources localizedResources) {
    return new ThemeProvider(configRepository, localizedResources);
  }
}
