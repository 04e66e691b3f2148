package io.didomi.sdk;

import android.content.SharedPreferences;

import io.didomi.sdk.apiEvents.ApiEventsRepository;

/**
 * Yields the ConsentRepository made by owner.createDataProcessor. The owner is held directly,
 * while the fourteen other dependencies come through providers.
 */
public final class ConsentStoreFactory implements xg.d_2 {
  private final ConsentProcessorFactory owner;
  private final xg.d_2 apiEventsRepositoryProvider;
  private final xg.d_2 configRepositoryProvider;
  private final xg.d_2 dcsRepositoryProvider;
  private final xg.d_2 eventsRepositoryProvider;
  private final xg.d_2 resetCoordinatorProvider;
  private final xg.d_2 gppRepositoryProvider;
  private final xg.d_2 tcfStorageProvider;
  private final xg.d_2 statusCalculatorProvider;
  private final xg.d_2 tokenRepositoryProvider;
  private final xg.d_2 userStatusRepositoryProvider;
  private final xg.d_2 vendorRepositoryProvider;
  private final xg.d_2 translationManagerProvider;
  private final xg.d_2 sharedPreferencesProvider;
  private final xg.d_2 dispatcherProvider;
  /**
   * Nothing is resolved here; the providers are only stored until get.
   */
  public ConsentStoreFactory(ConsentProcessorFactory owner,
                             xg.d_2 apiEventsRepositoryProvider, xg.d_2 configRepositoryProvider,
                             xg.d_2 dcsRepositoryProvider, xg.d_2 eventsRepositoryProvider,
                             xg.d_2 resetCoordinatorProvider, xg.d_2 gppRepositoryProvider,
                             xg.d_2 tcfStorageProvider, xg.d_2 statusCalculatorProvider,
                             xg.d_2 tokenRepositoryProvider, xg.d_2 userStatusRepositoryProvider,
                             xg.d_2 vendorRepositoryProvider, xg.d_2 translationManagerProvider,
                             xg.d_2 sharedPreferencesProvider, xg.d_2 dispatcherProvider) {
    this.owner = owner;
    this.apiEventsRepositoryProvider = apiEventsRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.dcsRepositoryProvider = dcsRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.resetCoordinatorProvider = resetCoordinatorProvider;
    this.gppRepositoryProvider = gppRepositoryProvider;
    this.tcfStorageProvider = tcfStorageProvider;
    this.statusCalculatorProvider = statusCalculatorProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.userStatusRepositoryProvider = userStatusRepositoryProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }
  @Override
  public ConsentRepository get() {
    // All fourteen providers are resolved on every get, in parameter order, and each call goes
    // back to owner.createDataProcessor. A provider yielding another type throws
    // ClassCastException before the processor is created.
    return newInstance(owner, (ApiEventsRepository) apiEventsRepositoryProvider.get(), (ConfigRepository) configRepositoryProvider.get(), (DcsRepository) dcsRepositoryProvider.get(), (EventsRepository) eventsRepositoryProvider.get(), (ConsentResetCoordinator) resetCoordinatorProvider.get(), (GppRepository) gppRepositoryProvider.get(), (TcfConsentStorage) tcfStorageProvider.get(), (ConsentStatusCalculator) statusCalculatorProvider.get(), (ConsentTokenRepository) tokenRepositoryProvider.get(), (UserStatusRepository) userStatusRepositoryProvider.get(), (VendorRepository) vendorRepositoryProvider.get(), (TranslationManager) translationManagerProvider.get(), (SharedPreferences) sharedPreferencesProvider.get(), (kotlinx.coroutines.i0_2) dispatcherProvider.get());
  }
  public static ConsentStoreFactory create(ConsentProcessorFactory owner,
      xg.d_2 apiEventsRepositoryProvider, xg.d_2 configRepositoryProvider,
      xg.d_2 dcsRepositoryProvider, xg.d_2 eventsRepositoryProvider,
      xg.d_2 resetCoordinatorProvider, xg.d_2 gppRepositoryProvider,
      xg.d_2 tcfStorageProvider, xg.d_2 statusCalculatorProvider,
      xg.d_2 tokenRepositoryProvider, xg.d_2 userStatusRepositoryProvider,
      xg.d_2 vendorRepositoryProvider, xg.d_2 translationManagerProvider,
      xg.d_2 sharedPreferencesProvider, xg.d_2 dispatcherProvider) {
    return new ConsentStoreFactory(owner, apiEventsRepositoryProvider, configRepositoryProvider, dcsRepositoryProvider, eventsRepositoryProvider, resetCoordinatorProvider, gppRepositoryProvider, tcfStorageProvider, statusCalculatorProvider, tokenRepositoryProvider, userStatusRepositoryProvider, vendorRepositoryProvider, translationManagerProvider, sharedPreferencesProvider, dispatcherProvider);
  }
  /**
   * Arguments reach createDataProcessor in this same order. Because every dependency type differs,
   * swapping two of them would not compile.
   */
  public static ConsentRepository newInstance(ConsentProcessorFactory instance,
      ApiEventsRepository apiEventsRepository, ConfigRepository configRepository,
      DcsRepository dcsRepository, EventsRepository eventsRepository,
      ConsentResetCoordinator resetCoordinator, GppRepository gppRepository,
      TcfConsentStorage tcfConsentStorage, ConsentStatusCalculator statusCalculator,
      ConsentTokenRepository consentTokenRepository, UserStatusRepository userStatusRepository,
      VendorRepository vendorRepository, TranslationManager translationManager,
      SharedPreferences preferences, kotlinx.coroutines.i0_2 ioDispatcher) {
    // The cast to ConsentRepository throws ClassCastException if the returned object has another
    // type.
    return (ConsentRepository) xg.c_2.c(instance.createDataProcessor(apiEventsRepository, configRepository, dcsRepository, eventsRepository, resetCoordinator, gppRepository, tcfConsentStorage, statusCalculator, consentTokenRepository, userStatusRepository, vendorRepository, translationManager, preferences, ioDispatcher));
  }
}
