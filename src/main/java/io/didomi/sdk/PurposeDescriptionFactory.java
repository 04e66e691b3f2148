package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds PurposeDescriptionText from the
 * providers, in the order of the create arguments.
 */
public final class PurposeDescriptionFactory implements Provider<PurposeDescriptionText> {
  private final Provider a0Provider;

  private final Provider a1Provider;

  private final Provider a2Provider;

  private final Provider a3Provider;

  public PurposeDescriptionFactory(Provider a0Provider, Provider a1Provider, Provider a2Provider, Provider a3Provider) {
    this.a0Provider = a0Provider;
    this.a1Provider = a1Provider;
    this.a2Provider = a2Provider;
    this.a3Provider = a3Provider;
  }

  @Override
  public PurposeDescriptionText get() {
    return newInstance((ConfigRepository) a0Provider.get(), (EventsRepository) a1Provider.get(), (LogoProvider) a2Provider.get(), (TranslationManager) a3Provider.get());
  }

  public static PurposeDescriptionFactory create(Provider a0Provider, Provider a1Provider, Provider a2Provider, Provider a3Provider) {
    return new PurposeDescriptionFactory(a0Provider, a1Provider, a2Provider, a3Provider);
  }

  public static PurposeDescriptionText newInstance(ConfigRepository a0, EventsRepository a1, LogoProvider a2, TranslationManager a3) {
    return new PurposeDescriptionText(a0, a1, a2, a3);
  }
}
