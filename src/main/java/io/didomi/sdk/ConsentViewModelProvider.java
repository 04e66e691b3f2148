package io.didomi.sdk;

import io.didomi.sdk.apiEvents.ApiEventsRepository;

/**
 * Supplies PurposesViewModel instances. Each get() asks all twelve providers once and constructs a
 * new view model, so nothing is cached at this level.
 */
public final class ConsentViewModelProvider implements xg.d_2 {
  private final xg.d_2 apiEventsProvider;

  private final xg.d_2 configRepositoryProvider;

  private final xg.d_2 consentRepositoryProvider;

  private final xg.d_2 sdkEnvironmentProvider;

  private final xg.d_2 eventsRepositoryProvider;

  private final xg.d_2 translationManagerProvider;

  private final xg.d_2 consentStateManagerProvider;

  private final xg.d_2 userStatusRepositoryProvider;

  private final xg.d_2 consentNoticeStateProvider;

  private final xg.d_2 vendorRepositoryProvider;

  private final xg.d_2 logoProviderProvider;

  private final xg.d_2 noticeDisplayControllerProvider;

  @Override
  public PurposesViewModel get() {
    // Each cast fixes the type a provider must return. A provider wired to the wrong position
    // fails here with ClassCastException, not at creation.
    return newInstance((ApiEventsRepository) apiEventsProvider.get(),
        (ConfigRepository) configRepositoryProvider.get(),
        (ConsentRepository) consentRepositoryProvider.get(),
        (SdkEnvironment) sdkEnvironmentProvider.get(),
        (EventsRepository) eventsRepositoryProvider.get(),
        (TranslationManager) translationManagerProvider.get(),
        (ConsentStateManager) consentStateManagerProvider.get(),
        (UserStatusRepository) userStatusRepositoryProvider.get(),
        (ConsentNoticeState) consentNoticeStateProvider.get(),
        (VendorRepository) vendorRepositoryProvider.get(),
        (LogoProvider) logoProviderProvider.get(),
        (NoticeDisplayController) noticeDisplayControllerProvider.get());
  }

  /**
   * Arguments are stored by position, so their order must match the constructor and the casts in
   * get(). Swapping two providers of different types fails only when get() runs.
   */
  public static ConsentViewModelProvider create(xg.d_2 apiEventsProvider,
      xg.d_2 configRepositoryProvider, xg.d_2 consentRepositoryProvider,
      xg.d_2 sdkEnvironmentProvider, xg.d_2 eventsRepositoryProvider,
      xg.d_2 translationManagerProvider, xg.d_2 consentStateManagerProvider,
      xg.d_2 userStatusRepositoryProvider, xg.d_2 consentNoticeStateProvider,
      xg.d_2 vendorRepositoryProvider, xg.d_2 logoProviderProvider,
      xg.d_2 noticeDisplayControllerProvider) {
    return new ConsentViewModelProvider(apiEventsProvider, configRepositoryProvider, consentRepositoryProvider, sdkEnvironmentProvider, eventsRepositoryProvider, translationManagerProvider, consentStateManagerProvider, userStatusRepositoryProvider, consentNoticeStateProvider, vendorRepositoryProvider, logoProviderProvider, noticeDisplayControllerProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, in the same order that
   * get() passes them. It can be used without any providers.
   */
  public static PurposesViewModel newInstance(ApiEventsRepository apiEventsRepository,
      ConfigRepository configRepository, ConsentRepository consentRepository,
      SdkEnvironment sdkEnvironment, EventsRepository eventsRepository,
      TranslationManager translationManager, ConsentStateManager consentStateManager,
      UserStatusRepository userStatusRepository, ConsentNoticeState consentNoticeState,
      VendorRepository vendorRepository, LogoProvider logoProvider,
      NoticeDisplayController noticeDisplayController) {
    return new PurposesViewModel(apiEventsRepository, configRepository, consentRepository, sdkEnvironment, eventsRepository, translationManager, consentStateManager, userStatusRepository, consentNoticeState, vendorRepository, logoProvider, noticeDisplayController);
  }

  /**
   * Fields are only assigned here; no provider is called until get().
   */
  public ConsentViewModelProvider(xg.d_2 apiEventsProvider, xg.d_2 configRepositoryProvider,
      xg.d_2 consentRepositoryProvider, xg.d_2 sdkEnvironmentProvider,
      xg.d_2 eventsRepositoryProvider, xg.d_2 translationManagerProvider,
      xg.d_2 consentStateManagerProvider, xg.d_2 userStatusRepositoryProvider,
      xg.d_2 consentNoticeStateProvider, xg.d_2 vendorRepositoryProvider,
      xg.d_2 logoProviderProvider, xg.d_2 noticeDisplayControllerProvider) {
    this.apiEventsProvider = apiEventsProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.sdkEnvironmentProvider = sdkEnvironmentProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.consentStateManagerProvider = consentStateManagerProvider;
    this.userStatusRepositoryProvider = userStatusRepositoryProvider;
    this.consentNoticeStateProvider = consentNoticeStateProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.logoProviderProvider = logoProviderProvider;
    this.noticeDisplayControllerProvider = noticeDisplayControllerProvider;
  }
}
