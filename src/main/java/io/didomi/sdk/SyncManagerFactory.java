/*
 * Supplies SyncManager objects built from twelve dependencies: configuration, consent, DCS, user
 * state, sync, token, user agent, user id, environment, two event repositories and a dispatcher.
 * The constructor and create only keep the providers. get queries them left to right, casts each
 * raw result to its concrete type and passes them to provide, which constructs a new SyncManager
 * with the same argument order. Every get call therefore builds a separate SyncManager, consulting
 * each provider once per call.
 */
package io.didomi.sdk;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import io.didomi.sdk.apiEvents.ApiEventsRepository;

public final class SyncManagerFactory implements Provider {
  private final Provider configRepositoryProvider;

  private final Provider consentRepositoryProvider;

  private final Provider dcsRepositoryProvider;

  private final Provider currentUserStateProvider;

  private final Provider syncRepositoryProvider;

  /**
   * Supplies a TokenRepository; the cast in get rejects any other type with ClassCastException.
   */
  private final Provider consentTokenRepositoryProvider;

  private final Provider userAgentProviderProvider;

  private final Provider userIdStoreProvider;

  private final Provider sdkEnvironmentProvider;

  /**
   * The two event providers are kept apart: this one must yield an EventsRepository and the next
   * an ApiEventsRepository. Their positions in get and provide must stay aligned.
   */
  private final Provider eventsRepositoryProvider;

  private final Provider apiEventsRepositoryProvider;

  /**
   * Expected to yield a CoroutineDispatcher, the type its result is cast to in get.
   */
  private final Provider coroutineScopeProvider;

  @Override
  public SyncManager get() {
    // If any provider throws or returns a wrong type, the providers to its right are not called
    // and no SyncManager is built.
    return provide((ConfigRepository) configRepositoryProvider.get(), (ConsentRepository) consentRepositoryProvider.get(), (DCSRepository) dcsRepositoryProvider.get(), (CurrentUserState) currentUserStateProvider.get(), (SyncRepository) syncRepositoryProvider.get(), (TokenRepository) consentTokenRepositoryProvider.get(), (UserAgentProvider) userAgentProviderProvider.get(), (UserIdStore) userIdStoreProvider.get(), (SdkEnvironment) sdkEnvironmentProvider.get(), (EventsRepository) eventsRepositoryProvider.get(), (ApiEventsRepository) apiEventsRepositoryProvider.get(), (CoroutineDispatcher) coroutineScopeProvider.get());
  }

  public static SyncManagerFactory create(Provider configRepositoryProvider,
      Provider consentRepositoryProvider, Provider dcsRepositoryProvider,
      Provider currentUserStateProvider, Provider syncRepositoryProvider,
      Provider consentTokenRepositoryProvider, Provider userAgentProviderProvider,
      Provider userIdStoreProvider, Provider sdkEnvironmentProvider,
      Provider eventsRepositoryProvider, Provider apiEventsRepositoryProvider,
      Provider coroutineScopeProvider) {
    return new SyncManagerFactory(configRepositoryProvider, consentRepositoryProvider, dcsRepositoryProvider, currentUserStateProvider, syncRepositoryProvider, consentTokenRepositoryProvider, userAgentProviderProvider, userIdStoreProvider, sdkEnvironmentProvider, eventsRepositoryProvider, apiEventsRepositoryProvider, coroutineScopeProvider);
  }

  /**
   * Static path for callers holding resolved values; all twelve arguments go to the SyncManager
   * constructor unchanged and in declaration order.
   */
  public static SyncManager provide(ConfigRepository configRepository,
      ConsentRepository consentRepository, DCSRepository dcsRepository,
      CurrentUserState currentUserState, SyncRepository syncRepository,
      TokenRepository consentTokenRepository, UserAgentProvider userAgentProvider,
      UserIdStore userIdStore, SdkEnvironment sdkEnvironment, EventsRepository eventsRepository,
      ApiEventsRepository apiEventsRepository, CoroutineDispatcher coroutineScope) {
    return new SyncManager(configRepository, consentRepository, dcsRepository, currentUserState, syncRepository, consentTokenRepository, userAgentProvider, userIdStore, sdkEnvironment, eventsRepository, apiEventsRepository, coroutineScope);
  }

  /**
   * Only assigns fields; no provider is called until get, so construction cannot fail on an
   * unavailable dependency.
   */
  public SyncManagerFactory(Provider configRepositoryProvider, Provider consentRepositoryProvider,
      Provider dcsRepositoryProvider, Provider currentUserStateProvider,
      Provider syncRepositoryProvider, Provider consentTokenRepositoryProvider,
      Provider userAgentProviderProvider, Provider userIdStoreProvider,
      Provider sdkEnvironmentProvider, Provider eventsRepositoryProvider,
      Provider apiEventsRepositoryProvider, Provider coroutineScopeProvider) {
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
