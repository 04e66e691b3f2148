/*
 * Provider that creates a new DataProcessingViewModel on each get from a ConfigRepository,
 * EventsRepository, LogoProvider and TranslationManager. The constructor and create only store the
 * four raw providers. get pulls one value from each, casts it and passes the values in constructor
 * order to newInstance, which calls the view model constructor.
 */
package io.didomi.sdk;

import javax.inject.Provider;

public final class QuadProvider implements Provider {
  private final Provider configRepositoryProvider;

  private final Provider eventsRepositoryProvider;

  private final Provider logoProviderProvider;

  private final Provider translationManagerProvider;

  @Override
  public DataProcessingViewModel get() {
    // The casts follow the field order config, events, logo, translation; a provider bound to
    // another type throws ClassCastException here, when get runs.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (EventsRepository) eventsRepositoryProvider.get(),
        (LogoProvider) logoProviderProvider.get(), (TranslationManager) translationManagerProvider.get());
  }

  public static QuadProvider create(Provider configRepositoryProvider, Provider eventsRepositoryProvider,
      Provider logoProviderProvider, Provider translationManagerProvider) {
    return new QuadProvider(configRepositoryProvider, eventsRepositoryProvider, logoProviderProvider, translationManagerProvider);
  }

  public static DataProcessingViewModel newInstance(ConfigRepository configRepository,
      EventsRepository eventsRepository, LogoProvider logoProvider,
      TranslationManager translationManager) {
    return new DataProcessingViewModel(configRepository, eventsRepository, logoProvider, translationManager);
  }

  public QuadProvider(Provider configRepositoryProvider, Provider eventsRepositoryProvider, Provider logoProviderProvider,
      Provider translationManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.logoProviderProvider = logoProviderProvider;
    this.translationManagerProvider = translationManagerProvider;
  }
}
