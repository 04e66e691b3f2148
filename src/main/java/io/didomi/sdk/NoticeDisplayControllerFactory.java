package io.didomi.sdk;

import android.content.SharedPreferences;

import io.didomi.sdk.apiEvents.ApiEventsRepository;

/**
 * Builds NoticeDisplayController through NoticeControllerFactory; it holds only providers, so
 * nothing is created until get() runs.
 */
public final class NoticeDisplayControllerFactory implements xg.d_2 {
  private final NoticeControllerFactory module;

  private final xg.d_2 configRepositoryProvider;

  private final xg.d_2 eventsRepositoryProvider;

  private final xg.d_2 apiEventsRepositoryProvider;

  private final xg.d_2 consentRepositoryProvider;

  private final xg.d_2 themeProviderProvider;

  private final xg.d_2 consentStateManagerProvider;

  private final xg.d_2 preferencesProvider;

  /**
   * Each provider is read once per call, in the order of provide's parameters.
   */
  @Override
  public NoticeDisplayController get() {
    // A provider yielding the wrong type fails here with ClassCastException.
    return provide(module, (ConfigRepository) configRepositoryProvider.get(), (EventsRepository) eventsRepositoryProvider.get(), (ApiEventsRepository) apiEventsRepositoryProvider.get(), (ConsentRepository) consentRepositoryProvider.get(), (ThemeProvider) themeProviderProvider.get(), (ConsentStateManager) consentStateManagerProvider.get(), (SharedPreferences) preferencesProvider.get());
  }

  public static NoticeDisplayControllerFactory create(NoticeControllerFactory module,
      xg.d_2 configRepositoryProvider, xg.d_2 eventsRepositoryProvider,
      xg.d_2 apiEventsRepositoryProvider, xg.d_2 consentRepositoryProvider,
      xg.d_2 themeProviderProvider, xg.d_2 consentStateManagerProvider,
      xg.d_2 preferencesProvider) {
    return new NoticeDisplayControllerFactory(module, configRepositoryProvider, eventsRepositoryProvider, apiEventsRepositoryProvider, consentRepositoryProvider, themeProviderProvider, consentStateManagerProvider, preferencesProvider);
  }

  /**
   * Usable without a factory when the dependencies are already at hand; the module does the actual
   * construction.
   */
  public static NoticeDisplayController provide(NoticeControllerFactory module,
      ConfigRepository configRepository, EventsRepository eventsRepository,
      ApiEventsRepository apiEventsRepository, ConsentRepository consentRepository,
      ThemeProvider themeProvider, ConsentStateManager consentStateManager,
      SharedPreferences preferences) {
    return (NoticeDisplayController) xg.c_2.c(module.createNoticeController(configRepository, eventsRepository, apiEventsRepository, consentRepository, themeProvider, consentStateManager, preferences));
  }

  /**
   * Only stores the providers; none is read here.
   */
  public NoticeDisplayControllerFactory(NoticeControllerFactory module, xg.d_2 configRepositoryProvider,
      xg.d_2 eventsRepositoryProvider, xg.d_2 apiEventsRepositoryProvider,
      xg.d_2 consentRepositoryProvider, xg.d_2 themeProviderProvider,
      xg.d_2 consentStateManagerProvider, xg.d_2 preferencesProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.apiEventsRepositoryProvider = apiEventsRepositoryProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.themeProviderProvider = themeProviderProvider;
    this.consentStateManagerProvider = consentStateManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }
}
