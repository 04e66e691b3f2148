package io.didomi.sdk;

import io.didomi.sdk.apiEvents.ApiEventsRepository;

/**
 * Builds SyncManager from twelve providers; it holds only providers, so nothing is resolved until
 * get() runs.
 */
public final class SyncManagerFactory implements xg.d_2 {
  private final xg.d_2 configRepositoryProvider;

  private final xg.d_2 consentRepositoryProvider;

  private final xg.d_2 dcsRepositoryProvider;

  private final xg.d_2 currentUserStateProvider;

  private final xg.d_2 syncRepositoryProvider;

  private final xg.d_2 consentTokenRepositoryProvider;

  private final xg.d_2 userAgentProviderProvider;

  private final xg.d_2 userIdStoreProvider;

  private final xg.d_2 sdkEnvironmentProvider;

  private final xg.d_2 eventsRepositoryProvider;

  private final xg.d_2 apiEventsRepositoryProvider;

  private final xg.d_2 coroutineScopeProvider;

  /**
   * Every call resolves all twelve providers and constructs a new SyncManager, so callers wanting
   * one shared instance must keep it themselves.
   */
  @Override
  public SyncManager get() {
    // Casts follow provide's parameter order; a provider yielding another type throws
    // ClassCastException here.
    return provide((ConfigRepository) configRepositoryProvider.get(), (ConsentRepository) consentRepositoryProvider.get(), (DcsRepository) dcsRepositoryProvider.get(), (CurrentUserState) currentUserStateProvider.get(), (SyncRepository) syncRepositoryProvider.get(), (ConsentTokenRepository) consentTokenRepositoryProvider.get(), (UserAgentProvider) userAgentProviderProvider.get(), (UserIdStore) userIdStoreProvider.get(), (SdkEnvironment) sdkEnvironmentProvider.get(), (EventsRepository) eventsRepositoryProvider.get(), (ApiEventsRepository) apiEventsRepositoryProvider.get(), (kotlinx.coroutines.i0_2) coroutineScopeProvider.get());
  }

  /**
   * Equivalent to the constructor; the providers are stored, not called.
   */
  public static SyncManagerFactory create(xg.d_2 configRepositoryProvider,
      xg.d_2 consentRepositoryProvider, xg.d_2 dcsRepositoryProvider,
      xg.d_2 currentUserStateProvider, xg.d_2 syncRepositoryProvider,
      xg.d_2 consentTokenRepositoryProvider, xg.d_2 userAgentProviderProvider,
      xg.d_2 userIdStoreProvider, xg.d_2 sdkEnvironmentProvider,
      xg.d_2 eventsRepositoryProvider, xg.d_2 apiEventsRepositoryProvider,
      xg.d_2 coroutineScopeProvider) {
    return new SyncManagerFactory(configRepositoryProvider, consentRepositoryProvider, dcsRepositoryProvider, currentUserStateProvider, syncRepositoryProvider, consentTokenRepositoryProvider, userAgentProviderProvider, userIdStoreProvider, sdkEnvironmentProvider, eventsRepositoryProvider, apiEventsRepositoryProvider, coroutineScopeProvider);
  }

  /**
   * Builds SyncManager directly from resolved dependencies, without going through any provider.
   */
  public static SyncManager provide(ConfigRepository configRepository,
      ConsentRepository consentRepository, DcsRepository dcsRepository,
      CurrentUserState currentUserState, SyncRepository syncRepository,
      ConsentTokenRepository consentTokenRepository, UserAgentProvider userAgentProvider,
      UserIdStore userIdStore, SdkEnvironment sdkEnvironment, EventsRepository eventsRepository,
      ApiEventsRepository apiEventsRepository, kotlinx.coroutines.i0_2 coroutineScope) {
    return new SyncManager(configRepository, consentRepository, dcsRepository, currentUserState, syncRepository, consentTokenRepository, userAgentProvider, userIdStore, sdkEnvironment, eventsRepository, apiEventsRepository, coroutineScope);
  }

  /**
   * Only stores the providers; reading them is left to get().
   */
  public SyncManagerFactory(xg.d_2 configRepositoryProvider, xg.d_2 consentRepositoryProvider,
      xg.d_2 dcsRepositoryProvider, xg.d_2 currentUserStateProvider,
      xg.d_2 syncRepositoryProvider, xg.d_2 consentTokenRepositoryProvider,
      xg.d_2 userAgentProviderProvider, xg.d_2 userIdStoreProvider,
      xg.d_2 sdkEnvironmentProvider, xg.d_2 eventsRepositoryProvider,
      xg.d_2 apiEventsRepositoryProvider, xg.d_2 coroutineScopeProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.dcsRepositoryProvider = dcsRepositoryProvider;
    this.currentUserStateProvider = currentUserStateProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.consentTokenRepositoryProvider = consentTokenRepositoryProvider;
    this.userAgentProviderProvider = userAgentProviderProvider;
    this.userIdStoreProvider = userIdStoreProvider;
    this.sdkEnvironmentProvider = sdkEnvironmentProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.apiEventsRepositoryProvider = apiEventsRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }
}
