/*
 * Supplies StorageDisclosureViewModel instances. Each get() pulls the config repository,
 * translation manager and logo provider from the three providers and passes them to newInstance,
 * so every call builds a new view model. create and the constructor only store the providers,
 * while newInstance builds directly from ready values.
 */
package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds StorageDisclosureViewModel from the
 * providers, in the order of the create arguments.
 */
public final class StorageDisclosureViewModelFactory implements Provider<StorageDisclosureViewModel> {
  /**
   * The providers are raw types and get() casts each result, so a provider of the wrong type fails
   * with ClassCastException when get() is called, not at construction.
   */
  private final Provider configRepositoryProvider;

  private final Provider translationManagerProvider;

  private final Provider logoProviderProvider;

  public StorageDisclosureViewModelFactory(Provider configRepositoryProvider, Provider translationManagerProvider, Provider logoProviderProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.logoProviderProvider = logoProviderProvider;
  }

  @Override
  public StorageDisclosureViewModel get() {
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (TranslationManager) translationManagerProvider.get(), (LogoProvider) logoProviderProvider.get());
  }

  public static StorageDisclosureViewModelFactory create(Provider configRepositoryProvider, Provider translationManagerProvider, Provider logoProviderProvider) {
    return new StorageDisclosureViewModelFactory(configRepositoryProvider, translationManagerProvider, logoProviderProvider);
  }

  public static StorageDisclosureViewModel newInstance(ConfigRepository configRepository, TranslationManager translationManager, LogoProvider logoProvider) {
    return new StorageDisclosureViewModel(configRepository, translationManager, logoProvider);
  }
}
