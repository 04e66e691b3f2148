package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds StorageDisclosureViewModel from the
 * providers, in the order of the create arguments.
 */
public final class StorageDisclosureViewModelFactory implements Provider<StorageDisclosureViewModel> {
  private final Provider a0Provider;

  private final Provider a1Provider;

  private final Provider a2Provider;

  public StorageDisclosureViewModelFactory(Provider a0Provider, Provider a1Provider, Provider a2Provider) {
    this.a0Provider = a0Provider;
    this.a1Provider = a1Provider;
    this.a2Provider = a2Provider;
  }

  @Override
  public StorageDisclosureViewModel get() {
    return newInstance((ConfigRepository) a0Provider.get(), (TranslationManager) a1Provider.get(), (LogoProvider) a2Provider.get());
  }

  public static StorageDisclosureViewModelFactory create(Provider a0Provider, Provider a1Provider, Provider a2Provider) {
    return new StorageDisclosureViewModelFactory(a0Provider, a1Provider, a2Provider);
  }

  public static StorageDisclosureViewModel newInstance(ConfigRepository a0, TranslationManager a1, LogoProvider a2) {
    return new StorageDisclosureViewModel(a0, a1, a2);
  }
}
