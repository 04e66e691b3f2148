/*
 * Supplies NoticeDisplayController objects by delegating construction to a NoticeControllerFactory
 * module. get resolves seven providers left to right, casts each result and calls provide. provide
 * forwards them to module.createNoticeController and rejects a null result. Because the module
 * method decides how the controller is built, whether get returns fresh or shared objects depends
 * on that method.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.SharedPreferences;

import io.didomi.sdk.apiEvents.ApiEventsRepository;

public final class NoticeDisplayControllerFactory implements Provider {
  /**
   * Kept as a direct reference and passed into provide on every get call.
   */
  private final NoticeControllerFactory module;

  private final Provider configRepositoryProvider;

  private final Provider eventsRepositoryProvider;

  private final Provider apiEventsRepositoryProvider;

  private final Provider consentRepositoryProvider;

  /**
   * Its value reaches provide and createNoticeController through the parameter named
   * themeProvider.
   */
  private final Provider consentNoticeStateProvider;

  private final Provider consentStateManagerProvider;

  /**
   * Must yield a SharedPreferences; any other object fails the cast in get.
   */
  private final Provider preferencesProvider;

  @Override
  public NoticeDisplayController get() {
    return provide(module, (ConfigRepository) configRepositoryProvider.get(), (EventsRepository) eventsRepositoryProvider.get(), (ApiEventsRepository) apiEventsRepositoryProvider.get(), (ConsentRepository) consentRepositoryProvider.get(), (ConsentNoticeState) consentNoticeStateProvider.get(), (ConsentStateManager) consentStateManagerProvider.get(), (SharedPreferences) preferencesProvider.get());
  }

  public static NoticeDisplayControllerFactory create(NoticeControllerFactory module,
      Provider configRepositoryProvider, Provider eventsRepositoryProvider,
      Provider apiEventsRepositoryProvider, Provider consentRepositoryProvider,
      Provider consentNoticeStateProvider, Provider consentStateManagerProvider,
      Provider preferencesProvider) {
    return new NoticeDisplayControllerFactory(module, configRepositoryProvider, eventsRepositoryProvider, apiEventsRepositoryProvider, consentRepositoryProvider, consentNoticeStateProvider, consentStateManagerProvider, preferencesProvider);
  }

  /**
   * Argument order into createNoticeController matches the order in which get resolves the
   * providers. Preconditions.checkNotNullFromProvides throws NullPointerException if the module
   * returns null.
   */
  public static NoticeDisplayController provide(NoticeControllerFactory module,
      ConfigRepository configRepository, EventsRepository eventsRepository,
      ApiEventsRepository apiEventsRepository, ConsentRepository consentRepository,
      ConsentNoticeState themeProvider, ConsentStateManager consentStateManager,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.createNoticeController(configRepository, eventsRepository, apiEventsRepository, consentRepository, themeProvider, consentStateManager, preferences));
  }

  /**
   * Stores the module and providers only; nothing is resolved or created until get.
   */
  public NoticeDisplayControllerFactory(NoticeControllerFactory module, Provider configRepositoryProvider,
      Provider eventsRepositoryProvider, Provider apiEventsRepositoryProvider,
      Provider consentRepositoryProvider, Provider consentNoticeStateProvider,
      Provider consentStateManagerProvider, Provider preferencesProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.apiEventsRepositoryProvider = apiEventsRepositoryProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.consentNoticeStateProvider = consentNoticeStateProvider;
    this.consentStateManagerProvider = consentStateManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }
}
