package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Each get() fetches all four dependencies and builds a fresh DataProcessingViewModel. Nothing is
 * cached.
 */
public final class QuadProvider implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  private final Provider fourthProvider;

  @Override
  public DataProcessingViewModel get() {
    return newInstance((ConfigRepository) firstProvider.get(), (EventsRepository) secondProvider.get(),
        (LogoProvider) thirdProvider.get(), (TranslationManager) fourthProvider.get());
  }

  /**
   * Argument order matters. The providers must yield ConfigRepository, EventsRepository,
   * LogoProvider and TranslationManager in that order, or get() throws ClassCastException.
   */
  public static QuadProvider create(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider, Provider fourthProvider) {
    return new QuadProvider(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static DataProcessingViewModel newInstance(ConfigRepository configRepository,
      EventsRepository eventsRepository, LogoProvider logoProvider,
      TranslationManager translationManager) {
    return new DataProcessingViewModel(configRepository, eventsRepository, logoProvider, translationManager);
  }

  public QuadProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider,
      Provider fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }
}
