/*
 * Supplies a TranslationManager built from the config repository, the localized resources and the
 * initialize parameters, each pulled from its own provider when get() runs. create stores the
 * three providers without calling them, so building the factory fetches nothing. newInstance is
 * the constructor call that get() delegates to.
 */
package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds TranslationManager from the
 * providers, in the order of the create arguments.
 */
public final class ConsentViewModelFactory2 implements Provider<TranslationManager> {
  private final Provider configRepositoryProvider;

  private final Provider localizedResourcesProvider;

  /**
   * Yields the DidomiInitializeParameters that the translation manager receives as its third
   * argument.
   */
  private final Provider didomiInitializeParametersProvider;

  public ConsentViewModelFactory2(Provider configRepositoryProvider, Provider localizedResourcesProvider, Provider didomiInitializeParametersProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.localizedResourcesProvider = localizedResourcesProvider;
    this.didomiInitializeParametersProvider = didomiInitializeParametersProvider;
  }

  @Override
  public TranslationManager get() {
    // Each provider is called once per get(), so repeated calls can give different managers unless
    // the providers are scoped.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (LocalizedResources) localizedResourcesProvider.get(), (DidomiInitializeParameters) didomiInitializeParametersProvider.get());
  }

  public static ConsentViewModelFactory2 create(Provider configRepositoryProvider, Provider localizedResourcesProvider, Provider didomiInitializeParametersProvider) {
    return new ConsentViewModelFactory2(configRepositoryProvider, localizedResourcesProvider, didomiInitializeParametersProvider);
  }

  public static TranslationManager newInstance(ConfigRepository configRepository, LocalizedResources localizedResources, DidomiInitializeParameters didomiInitializeParameters) {
    return new TranslationManager(configRepository, localizedResources, didomiInitializeParameters);
  }
}
