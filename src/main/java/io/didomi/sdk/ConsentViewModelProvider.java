/*
 * Factory that assembles a PurposesViewModel from twelve injected collaborators. The constructor
 * stores one Provider per dependency. Each get asks all twelve providers for a value, casts each
 * to its expected type and passes them to newInstance, which calls the PurposesViewModel
 * constructor in the same argument order. create is a static alias for the constructor. Nothing is
 * cached here, so every get yields a new view model; whether its dependencies are shared depends
 * on the providers passed in.
 */
package io.didomi.sdk;

import javax.inject.Provider;
import io.didomi.sdk.apiEvents.ApiEventsRepository;

public final class ConsentViewModelProvider implements Provider {
  /**
   * Providers are raw-typed, so they return Object and get must cast each one. A provider bound to
   * the wrong type fails with ClassCastException when get runs, not at construction.
   */
  private final Provider apiEventsProvider;

  private final Provider configRepositoryProvider;

  private final Provider consentRepositoryProvider;

  private final Provider sdkEnvironmentProvider;

  private final Provider eventsRepositoryProvider;

  private final Provider translationManagerProvider;

  private final Provider consentStateManagerProvider;

  private final Provider userStatusRepositoryProvider;

  private final Provider consentNoticeStateProvider;

  private final Provider vendorRepositoryProvider;

  private final Provider logoProviderProvider;

  private final Provider noticeDisplayControllerProvider;

  @Override
  public PurposesViewModel get() {
    // The casts here must line up with newInstance's parameter list, which matches the
    // PurposesViewModel constructor. Note that userStatusRepositoryProvider is cast to
    // UserStatusManager.
    return newInstance((ApiEventsRepository) apiEventsProvider.get(),
        (ConfigRepository) configRepositoryProvider.get(),
        (ConsentRepository) consentRepositoryProvider.get(),
        (SdkEnvironment) sdkEnvironmentProvider.get(),
        (EventsRepository) eventsRepositoryProvider.get(),
        (TranslationManager) translationManagerProvider.get(),
        (ConsentStateManager) consentStateManagerProvider.get(),
        (UserStatusManager) userStatusRepositoryProvider.get(),
        (ConsentNoticeState) consentNoticeStateProvider.get(),
        (VendorRepository) vendorRepositoryProvider.get(),
        (LogoProvider) logoProviderProvider.get(),
        (NoticeDisplayController) noticeDisplayControllerProvider.get());
  }

  /**
   * Static factory equivalent to the public constructor, taking the twelve providers in the same
   * order as the fields.
   */
  public static ConsentViewModelProvider create(Provider apiEventsProvider,
      Provider configRepositoryProvider, Provider consentRepositoryProvider,
      Provider sdkEnvironmentProvider, Provider eventsRepositoryProvider,
      Provider translationManagerProvider, Provider consentStateManagerProvider,
      Provider userStatusRepositoryProvider, Provider consentNoticeStateProvider,
      Provider vendorRepositoryProvider, Provider logoProviderProvider,
      Provider noticeDisplayControllerProvider) {
    return new ConsentViewModelProvider(apiEventsProvider, configRepositoryProvider, consentRepositoryProvider, sdkEnvironmentProvider, eventsRepositoryProvider, translationManagerProvider, consentStateManagerProvider, userStatusRepositoryProvider, consentNoticeStateProvider, vendorRepositoryProvider, logoProviderProvider, noticeDisplayControllerProvider);
  }

  /**
   * Builds the view model directly from ready values, bypassing the providers, so a caller can
   * supply the instances itself.
   */
  public static PurposesViewModel newInstance(ApiEventsRepository apiEventsRepository,
      ConfigRepository configRepository, ConsentRepository consentRepository,
      SdkEnvironment sdkEnvironment, EventsRepository eventsRepository,
      TranslationManager translationManager, ConsentStateManager consentStateManager,
      UserStatusManager userStatusRepository, ConsentNoticeState consentNoticeState,
      VendorRepository vendorRepository, LogoProvider logoProvider,
      NoticeDisplayController noticeDisplayController) {
    return new PurposesViewModel(apiEventsRepository, configRepository, consentRepository, sdkEnvironment, eventsRepository, translationManager, consentStateManager, userStatusRepository, consentNoticeState, vendorRepository, logoProvider, noticeDisplayController);
  }

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs; a null
   * provider is not rejected here and would only fail inside get.
   */
  public ConsentViewModelProvider(Provider apiEventsProvider, Provider configRepositoryProvider,
      Provider consentRepositoryProvider, Provider sdkEnvironmentProvider,
      Provider eventsRepositoryProvider, Provider translationManagerProvider,
      Provider consentStateManagerProvider, Provider userStatusRepositoryProvider,
      Provider consentNoticeStateProvider, Provider vendorRepositoryProvider,
      Provider logoProviderProvider, Provider noticeDisplayControllerProvider) {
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
