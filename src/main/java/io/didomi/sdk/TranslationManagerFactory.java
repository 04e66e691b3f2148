/*
 * Creates a TranslationManager from a config repository, localized resources and initialization
 * parameters. get reads the three providers in that order, casts their values and calls
 * newInstance, which invokes the constructor. As a result, each get returns a new manager.
 */
package io.didomi.sdk;

import javax.inject.Provider;

public final class TranslationManagerFactory implements Provider {
  private final Provider configRepositoryProvider;
  private final Provider localizedResourcesProvider;
  private final Provider parametersProvider;
  public TranslationManagerFactory(Provider configRepositoryProvider, Provider localizedResourcesProvider,
                                   Provider parametersProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.localizedResourcesProvider = localizedResourcesProvider;
    this.parametersProvider = parametersProvider;
  }
  @Override
  public TranslationManager get() {
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (LocalizedResources) localizedResourcesProvider.get(), (DidomiInitializeParameters) parametersProvider.get());
  }
  public static TranslationManagerFactory create(Provider configRepositoryProvider,
      Provider localizedResourcesProvider, Provider parametersProvider) {
    return new TranslationManagerFactory(configRepositoryProvider, localizedResourcesProvider, parametersProvider);
  }
  public static TranslationManager newInstance(ConfigRepository configRepository,
      LocalizedResources localizedResources, DidomiInitializeParameters parameters) {
    // This is a direct constructor call, so it needs no null check.
    return new TranslationManager(configRepository, localizedResources, parameters);
  }
}
