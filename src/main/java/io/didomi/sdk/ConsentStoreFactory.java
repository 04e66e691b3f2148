/*
 * Supplies a ConsentRepository by passing fourteen dependencies to the owner's
 * createDataProcessor. Each get reads every provider once, in constructor order, and casts each
 * value to the type newInstance expects, so every get triggers a new call to the module method.
 * create is a static alias for the constructor. newInstance serves callers that already hold every
 * argument.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import android.content.SharedPreferences;

import io.didomi.sdk.apiEvents.ApiEventsRepository;

public final class ConsentStoreFactory implements Provider {
  private final ConsentProcessorFactory owner;
  private final Provider apiEventsRepositoryProvider;
  private final Provider configRepositoryProvider;
  private final Provider dcsRepositoryProvider;
  private final Provider eventsRepositoryProvider;
  /**
   * Values from this provider are cast to GoogleManager in get and passed as newInstance's
   * resetCoordinator argument.
   */
  private final Provider resetCoordinatorProvider;
  private final Provider gppRepositoryProvider;
  /**
   * Values from this provider are cast to IabStorageRepository and passed as tcfConsentStorage.
   */
  private final Provider tcfStorageProvider;
  private final Provider statusCalculatorProvider;
  private final Provider tokenRepositoryProvider;
  /**
   * Values from this provider are cast to UserStatusManager, not to a repository type.
   */
  private final Provider userStatusRepositoryProvider;
  private final Provider vendorRepositoryProvider;
  private final Provider translationManagerProvider;
  private final Provider sharedPreferencesProvider;
  private final Provider dispatcherProvider;
  /**
   * The providers are raw types, so passing two of them in swapped order still compiles; the
   * mismatch only appears as a ClassCastException when get casts the value. Keep the order here,
   * in create and in get identical.
   */
  public ConsentStoreFactory(ConsentProcessorFactory owner,
                             Provider apiEventsRepositoryProvider, Provider configRepositoryProvider,
                             Provider dcsRepositoryProvider, Provider eventsRepositoryProvider,
                             Provider resetCoordinatorProvider, Provider gppRepositoryProvider,
                             Provider tcfStorageProvider, Provider statusCalculatorProvider,
                             Provider tokenRepositoryProvider, Provider userStatusRepositoryProvider,
                             Provider vendorRepositoryProvider, Provider translationManagerProvider,
                             Provider sharedPreferencesProvider, Provider dispatcherProvider) {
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
    // Java evaluates arguments left to right, so the providers are queried in field order; if one
    // throws, the later ones are never read and the module method is not called.
    return newInstance(owner, (ApiEventsRepository) apiEventsRepositoryProvider.get(), (ConfigRepository) configRepositoryProvider.get(), (DCSRepository) dcsRepositoryProvider.get(), (EventsRepository) eventsRepositoryProvider.get(), (GoogleManager) resetCoordinatorProvider.get(), (GppRepository) gppRepositoryProvider.get(), (IabStorageRepository) tcfStorageProvider.get(), (ConsentStatusCalculator) statusCalculatorProvider.get(), (TokenRepository) tokenRepositoryProvider.get(), (UserStatusManager) userStatusRepositoryProvider.get(), (VendorRepository) vendorRepositoryProvider.get(), (TranslationManager) translationManagerProvider.get(), (SharedPreferences) sharedPreferencesProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
  public static ConsentStoreFactory create(ConsentProcessorFactory owner,
      Provider apiEventsRepositoryProvider, Provider configRepositoryProvider,
      Provider dcsRepositoryProvider, Provider eventsRepositoryProvider,
      Provider resetCoordinatorProvider, Provider gppRepositoryProvider,
      Provider tcfStorageProvider, Provider statusCalculatorProvider,
      Provider tokenRepositoryProvider, Provider userStatusRepositoryProvider,
      Provider vendorRepositoryProvider, Provider translationManagerProvider,
      Provider sharedPreferencesProvider, Provider dispatcherProvider) {
    // Pure forwarding that keeps the constructor's argument order.
    return new ConsentStoreFactory(owner, apiEventsRepositoryProvider, configRepositoryProvider, dcsRepositoryProvider, eventsRepositoryProvider, resetCoordinatorProvider, gppRepositoryProvider, tcfStorageProvider, statusCalculatorProvider, tokenRepositoryProvider, userStatusRepositoryProvider, vendorRepositoryProvider, translationManagerProvider, sharedPreferencesProvider, dispatcherProvider);
  }
  public static ConsentRepository newInstance(ConsentProcessorFactory instance,
      ApiEventsRepository apiEventsRepository, ConfigRepository configRepository,
      DCSRepository dcsRepository, EventsRepository eventsRepository,
      GoogleManager resetCoordinator, GppRepository gppRepository,
      IabStorageRepository tcfConsentStorage, ConsentStatusCalculator statusCalculator,
      TokenRepository consentTokenRepository, UserStatusManager userStatusRepository,
      VendorRepository vendorRepository, TranslationManager translationManager,
      SharedPreferences preferences, CoroutineDispatcher ioDispatcher) {
    // The owner's result is null-checked and returned; a null becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createDataProcessor(apiEventsRepository, configRepository, dcsRepository, eventsRepository, resetCoordinator, gppRepository, tcfConsentStorage, statusCalculator, consentTokenRepository, userStatusRepository, vendorRepository, translationManager, preferences, ioDispatcher));
  }
}
