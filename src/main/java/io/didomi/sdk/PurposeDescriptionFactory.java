/*
 * Supplies PurposeDescriptionText instances to the dependency graph. The four providers are stored
 * at construction, and each get() queries them in argument order, casts each result to its
 * concrete type and hands them to newInstance, which only calls the constructor. create is a
 * static way to reach the constructor, and newInstance builds the object straight from ready
 * dependencies with no providers involved.
 */
package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds PurposeDescriptionText from the
 * providers, in the order of the create arguments.
 */
public final class PurposeDescriptionFactory implements Provider<PurposeDescriptionText> {
  /**
   * The providers are untyped, so the casts in get() are unchecked until then: a provider of the
   * wrong type fails with ClassCastException on get(), not when the factory is built.
   */
  private final Provider configRepositoryProvider;

  private final Provider eventsRepositoryProvider;

  private final Provider logoProviderProvider;

  private final Provider translationManagerProvider;

  public PurposeDescriptionFactory(Provider configRepositoryProvider, Provider eventsRepositoryProvider, Provider logoProviderProvider, Provider translationManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.logoProviderProvider = logoProviderProvider;
    this.translationManagerProvider = translationManagerProvider;
  }

  @Override
  public PurposeDescriptionText get() {
    // Each call builds a new PurposeDescriptionText; whether its dependencies are shared between
    // calls depends only on what each provider returns.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (EventsRepository) eventsRepositoryProvider.get(), (LogoProvider) logoProviderProvider.get(), (TranslationManager) translationManagerProvider.get());
  }

  public static PurposeDescriptionFactory create(Provider configRepositoryProvider, Provider eventsRepositoryProvider, Provider logoProviderProvider, Provider translationManagerProvider) {
    return new PurposeDescriptionFactory(configRepositoryProvider, eventsRepositoryProvider, logoProviderProvider, translationManagerProvider);
  }

  public static PurposeDescriptionText newInstance(ConfigRepository configRepository, EventsRepository eventsRepository, LogoProvider logoProvider, TranslationManager translationManager) {
    return new PurposeDescriptionText(configRepository, eventsRepository, logoProvider, translationManager);
  }
}
