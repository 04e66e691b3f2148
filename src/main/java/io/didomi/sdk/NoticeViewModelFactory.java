/*
 * Builds VendorDetailsViewModel instances from ten injected dependencies. get reads every
 * provider, casts each value to the matching parameter type and calls newInstance, which invokes
 * the constructor directly. No module method or null check sits in between, since a constructor
 * cannot return null. Each get therefore yields a new view model, and no instance is kept here.
 */
package io.didomi.sdk;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import io.didomi.sdk.apiEvents.ApiEventsRepository;

public final class NoticeViewModelFactory implements Provider {
  /**
   * All ten providers are raw and are matched to parameters by position only; reordering them in
   * create or the constructor still compiles but fails with a ClassCastException inside get.
   */
  private final Provider apiEventsRepositoryProvider;
  private final Provider configRepositoryProvider;
  private final Provider eventsRepositoryProvider;
  private final Provider translationManagerProvider;
  private final Provider themeProviderProvider;
  private final Provider consentStateManagerProvider;
  private final Provider vendorRepositoryProvider;
  private final Provider logoProviderProvider;
  private final Provider localizedResourcesProvider;
  private final Provider dispatcherProvider;
  public NoticeViewModelFactory(Provider apiEventsRepositoryProvider, Provider configRepositoryProvider,
                                Provider eventsRepositoryProvider, Provider translationManagerProvider, Provider themeProviderProvider,
                                Provider consentStateManagerProvider, Provider vendorRepositoryProvider, Provider logoProviderProvider,
                                Provider localizedResourcesProvider, Provider dispatcherProvider) {
    this.apiEventsRepositoryProvider = apiEventsRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.themeProviderProvider = themeProviderProvider;
    this.consentStateManagerProvider = consentStateManagerProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.logoProviderProvider = logoProviderProvider;
    this.localizedResourcesProvider = localizedResourcesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }
  @Override
  public VendorDetailsViewModel get() {
    // Providers are queried left to right in field order; a provider that throws stops the later
    // ones from being read, and no view model is built.
    return newInstance((ApiEventsRepository) apiEventsRepositoryProvider.get(), (ConfigRepository) configRepositoryProvider.get(), (EventsRepository) eventsRepositoryProvider.get(), (TranslationManager) translationManagerProvider.get(), (ThemeProvider) themeProviderProvider.get(), (ConsentStateManager) consentStateManagerProvider.get(), (VendorRepository) vendorRepositoryProvider.get(), (LogoProvider) logoProviderProvider.get(), (LocalizedResources) localizedResourcesProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
  public static NoticeViewModelFactory create(Provider apiEventsRepositoryProvider,
      Provider configRepositoryProvider, Provider eventsRepositoryProvider, Provider translationManagerProvider, Provider themeProviderProvider,
      Provider consentStateManagerProvider, Provider vendorRepositoryProvider, Provider logoProviderProvider,
      Provider localizedResourcesProvider, Provider dispatcherProvider) {
    // Forwards to the constructor with the arguments in the same order.
    return new NoticeViewModelFactory(apiEventsRepositoryProvider, configRepositoryProvider, eventsRepositoryProvider, translationManagerProvider, themeProviderProvider, consentStateManagerProvider, vendorRepositoryProvider, logoProviderProvider, localizedResourcesProvider, dispatcherProvider);
  }
  public static VendorDetailsViewModel newInstance(ApiEventsRepository apiEventsRepository,
      ConfigRepository configRepository, EventsRepository eventsRepository,
      TranslationManager translationManager, ThemeProvider themeProvider,
      ConsentStateManager consentStateManager, VendorRepository vendorRepository,
      LogoProvider logoProvider, LocalizedResources localizedResources, CoroutineDispatcher ioDispatcher) {
    // Arguments pass straight to the constructor in the order they were received.
    return new VendorDetailsViewModel(apiEventsRepository, configRepository, eventsRepository, translationManager, themeProvider, consentStateManager, vendorRepository, logoProvider, localizedResources, ioDispatcher);
  }
}
