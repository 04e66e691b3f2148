package io.didomi.sdk;

import android.content.SharedPreferences;

/**
 * Provider-backed factory; get() builds a new CookieRepository from nine providers on each call.
 */
public final class ConsentManagerFactory implements xg.d_2 {
  private final xg.d_2 keyProvider;

  private final xg.d_2 eventsProvider;

  private final xg.d_2 userStateProvider;

  private final xg.d_2 tokenProvider;

  private final xg.d_2 userIdStoreProvider;

  private final xg.d_2 scriptRunnerProvider;

  private final xg.d_2 preferencesProvider;

  private final xg.d_2 environmentProvider;

  private final xg.d_2 httpClientProvider;

  /**
   * Providers are only stored here; nothing is fetched until get().
   */
  public ConsentManagerFactory(xg.d_2 keyProvider,
      xg.d_2 eventsProvider, xg.d_2 userStateProvider,
      xg.d_2 tokenProvider, xg.d_2 userIdStoreProvider,
      xg.d_2 scriptRunnerProvider, xg.d_2 preferencesProvider,
      xg.d_2 environmentProvider, xg.d_2 httpClientProvider) {
    this.keyProvider = keyProvider;
    this.eventsProvider = eventsProvider;
    this.userStateProvider = userStateProvider;
    this.tokenProvider = tokenProvider;
    this.userIdStoreProvider = userIdStoreProvider;
    this.scriptRunnerProvider = scriptRunnerProvider;
    this.preferencesProvider = preferencesProvider;
    this.environmentProvider = environmentProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public CookieRepository get() {
    // Providers are resolved left to right in newInstance parameter order. Each cast must match
    // the type at that position, whatever the field name, or ClassCastException is thrown.
    return newInstance((ConfigRepository) keyProvider.get(), (EventsRepository) eventsProvider.get(), (CurrentUserState) userStateProvider.get(), (ConsentTokenRepository) tokenProvider.get(), (UserIdStore) userIdStoreProvider.get(), (DcsScriptRunner) scriptRunnerProvider.get(), (SharedPreferences) preferencesProvider.get(), (SdkEnvironment) environmentProvider.get(), (HttpClient) httpClientProvider.get());
  }

  public static ConsentManagerFactory create(xg.d_2 keyProvider,
      xg.d_2 eventsProvider, xg.d_2 userStateProvider,
      xg.d_2 tokenProvider, xg.d_2 userIdStoreProvider,
      xg.d_2 scriptRunnerProvider, xg.d_2 preferencesProvider,
      xg.d_2 environmentProvider, xg.d_2 httpClientProvider) {
    return new ConsentManagerFactory(keyProvider, eventsProvider, userStateProvider, tokenProvider, userIdStoreProvider, scriptRunnerProvider, preferencesProvider, environmentProvider, httpClientProvider);
  }

  /**
   * This parameter order is the contract for get() and for callers that build directly without
   * providers.
   */
  public static CookieRepository newInstance(ConfigRepository keyProvider,
      EventsRepository eventsRepository, CurrentUserState userState, ConsentTokenRepository tokenRepository,
      UserIdStore userIdStore, DcsScriptRunner scriptRunner, SharedPreferences preferencesProvider,
      SdkEnvironment environment, HttpClient httpClient) {
    return new CookieRepository(keyProvider, eventsRepository, userState, tokenRepository, userIdStore, scriptRunner, preferencesProvider, environment, httpClient);
  }
}
