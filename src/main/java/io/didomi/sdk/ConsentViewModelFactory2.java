package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds TranslationManager from the
 * providers, in the order of the create arguments.
 */
public final class ConsentViewModelFactory2 implements Provider<TranslationManager> {
  private final Provider a0Provider;

  private final Provider a1Provider;

  private final Provider a2Provider;

  public ConsentViewModelFactory2(Provider a0Provider, Provider a1Provider, Provider a2Provider) {
    this.a0Provider = a0Provider;
    this.a1Provider = a1Provider;
    this.a2Provider = a2Provider;
  }

  @Override
  public TranslationManager get() {
    return newInstance((ConfigRepository) a0Provider.get(), (LocalizedResources) a1Provider.get(), (DidomiInitializeParameters) a2Provider.get());
  }

  public static ConsentViewModelFactory2 create(Provider a0Provider, Provider a1Provider, Provider a2Provider) {
    return new ConsentViewModelFactory2(a0Provider, a1Provider, a2Provider);
  }

  public static TranslationManager newInstance(ConfigRepository a0, LocalizedResources a1, DidomiInitializeParameters a2) {
    return new TranslationManager(a0, a1, a2);
  }
}
