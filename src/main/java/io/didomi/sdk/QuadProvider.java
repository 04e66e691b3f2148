package io.didomi.sdk;

/**
 * Each get() fetches all four dependencies and builds a fresh DataProcessingViewModel. Nothing is
 * cached.
 */
public final class QuadProvider implements xg.d_2 {
  private final xg.d_2 firstProvider;

  private final xg.d_2 secondProvider;

  private final xg.d_2 thirdProvider;

  private final xg.d_2 fourthProvider;

  @Override
  public DataProcessingViewModel get() {
    return newInstance((ConfigRepository) firstProvider.get(), (EventsRepository) secondProvider.get(),
        (LogoProvider) thirdProvider.get(), (TranslationManager) fourthProvider.get());
  }

  /**
   * Argument order matters. The providers must yield ConfigRepository, EventsRepository,
   * LogoProvider and TranslationManager in that order, or get() throws ClassCastException.
   */
  public static QuadProvider create(xg.d_2 firstProvider, xg.d_2 secondProvider,
      xg.d_2 thirdProvider, xg.d_2 fourthProvider) {
    return new QuadProvider(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static DataProcessingViewModel newInstance(ConfigRepository configRepository,
      EventsRepository eventsRepository, LogoProvider logoProvider,
      TranslationManager translationManager) {
    return new DataProcessingViewModel(configRepository, eventsRepository, logoProvider, translationManager);
  }

  public QuadProvider(xg.d_2 firstProvider, xg.d_2 secondProvider, xg.d_2 thirdProvider,
      xg.d_2 fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }
}
