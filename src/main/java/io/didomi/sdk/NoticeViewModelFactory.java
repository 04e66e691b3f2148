package io.didomi.sdk;

import io.didomi.sdk.apiEvents.ApiEventsRepository;

/**
 * Builds a VendorDetailsViewModel, and each get creates a new one from ten providers.
 */
public final class NoticeViewModelFactory implements xg.d_2 {
  private final xg.d_2 apiEventsRepositoryProvider;
  private final xg.d_2 configRepositoryProvider;
  private final xg.d_2 eventsRepositoryProvider;
  private final xg.d_2 translationManagerProvider;
  private final xg.d_2 themeProviderProvider;
  private final xg.d_2 consentStateManagerProvider;
  private final xg.d_2 vendorRepositoryProvider;
  private final xg.d_2 logoProviderProvider;
  private final xg.d_2 localizedResourcesProvider;
  private final xg.d_2 dispatcherProvider;
  /**
   * The providers are only stored here, and nothing is fetched until get.
   */
  public NoticeViewModelFactory(xg.d_2 apiEventsRepositoryProvider, xg.d_2 configRepositoryProvider,
                                xg.d_2 eventsRepositoryProvider, xg.d_2 translationManagerProvider, xg.d_2 themeProviderProvider,
                                xg.d_2 consentStateManagerProvider, xg.d_2 vendorRepositoryProvider, xg.d_2 logoProviderProvider,
                                xg.d_2 localizedResourcesProvider, xg.d_2 dispatcherProvider) {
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
    // Every provider is resolved on each call, in parameter order. A provider returning another
    // type throws ClassCastException here before any model is built.
    return newInstance((ApiEventsRepository) apiEventsRepositoryProvider.get(), (ConfigRepository) configRepositoryProvider.get(), (EventsRepository) eventsRepositoryProvider.get(), (TranslationManager) translationManagerProvider.get(), (ThemeProvider) themeProviderProvider.get(), (ConsentStateManager) consentStateManagerProvider.get(), (VendorRepository) vendorRepositoryProvider.get(), (LogoProvider) logoProviderProvider.get(), (LocalizedResources) localizedResourcesProvider.get(), (kotlinx.coroutines.i0_2) dispatcherProvider.get());
  }
  public static NoticeViewModelFactory create(xg.d_2 apiEventsRepositoryProvider,
      xg.d_2 configRepositoryProvider, xg.d_2 eventsRepositoryProvider, xg.d_2 translationManagerProvider, xg.d_2 themeProviderProvider,
      xg.d_2 consentStateManagerProvider, xg.d_2 vendorRepositoryProvider, xg.d_2 logoProviderProvider,
      xg.d_2 localizedResourcesProvider, xg.d_2 dispatcherProvider) {
    return new NoticeViewModelFactory(apiEventsRepositoryProvider, configRepositoryProvider, eventsRepositoryProvider, translationManagerProvider, themeProviderProvider, consentStateManagerProvider, vendorRepositoryProvider, logoProviderProvider, localizedResourcesProvider, dispatcherProvider);
  }
  /**
   * The ten parameter types are all distinct, so reordering the arguments passed to the
   * VendorDetailsViewModel constructor would not compile.
   */
  public static VendorDetailsViewModel newInstance(ApiEventsRepository apiEventsRepository,
      ConfigRepository configRepository, EventsRepository eventsRepository,
      TranslationManager translationManager, ThemeProvider themeProvider,
      ConsentStateManager consentStateManager, VendorRepository vendorRepository,
      LogoProvider logoProvider, LocalizedResources localizedResources, kotlinx.coroutines.i0_2 ioDispatcher) {
    return new VendorDetailsViewModel(apiEventsRepository, configRepository, eventsRepository, translationManager, themeProvider, consentStateManager, vendorRepository, logoProvider, localizedResources, ioDispatcher);
  }
}
