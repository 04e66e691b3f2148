/*
 * Dependency-injection factory that turns nine stored providers into one DCSRepository. create and
 * the constructor only keep the providers and call none of them. get fetches one value from each
 * provider, casts it and passes them all to newInstance, which calls the DCSRepository constructor
 * directly. The final provider fields are the only state. Because the providers are first used
 * inside get, the dependencies are resolved at request time, not when the factory is built.
 */
package io.didomi.sdk;

import javax.inject.Provider;
import android.content.SharedPreferences;

/**
 * Provider-backed factory; get() builds a new DCSRepository from nine providers on each call.
 */
public final class ConsentManagerFactory implements Provider {
  private final Provider configRepositoryProvider;

  private final Provider eventsProvider;

  private final Provider userStateProvider;

  private final Provider tokenProvider;

  private final Provider userIdStoreProvider;

  private final Provider scriptRunnerProvider;

  private final Provider preferencesProvider;

  private final Provider environmentProvider;

  private final Provider httpClientProvider;

  public ConsentManagerFactory(Provider configRepositoryProvider,
      Provider eventsProvider, Provider userStateProvider,
      Provider tokenProvider, Provider userIdStoreProvider,
      Provider scriptRunnerProvider, Provider preferencesProvider,
      Provider environmentProvider, Provider httpClientProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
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
  public DCSRepository get() {
    // The providers are read in parameter order before construction begins. Because Provider is
    // used as a raw type, the compiler cannot check these casts, so a provider that returns the
    // wrong type throws ClassCastException on this call.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (EventsRepository) eventsProvider.get(), (CurrentUserState) userStateProvider.get(), (TokenRepository) tokenProvider.get(), (UserIdStore) userIdStoreProvider.get(), (DcsScriptRunner) scriptRunnerProvider.get(), (SharedPreferences) preferencesProvider.get(), (SdkEnvironment) environmentProvider.get(), (HttpClient) httpClientProvider.get());
  }

  public static ConsentManagerFactory create(Provider configRepositoryProvider,
      Provider eventsProvider, Provider userStateProvider,
      Provider tokenProvider, Provider userIdStoreProvider,
      Provider scriptRunnerProvider, Provider preferencesProvider,
      Provider environmentProvider, Provider httpClientProvider) {
    return new ConsentManagerFactory(configRepositoryProvider, eventsProvider, userStateProvider, tokenProvider, userIdStoreProvider, scriptRunnerProvider, preferencesProvider, environmentProvider, httpClientProvider);
  }

  /**
   * Takes dependencies that are already built, so callers can make a DCSRepository without the
   * factory. The arguments go to the DCSRepository constructor in the same order they are
   * received, so reordering parameters here or in the constructor must be done in both places.
   */
  public static DCSRepository newInstance(ConfigRepository configRepositoryProvider,
      EventsRepository eventsRepository, CurrentUserState userState, TokenRepository tokenRepository,
      UserIdStore userIdStore, DcsScriptRunner scriptRunner, SharedPreferences preferencesProvider,
      SdkEnvironment environment, HttpClient httpClient) {
    return new DCSRepository(configRepositoryProvider, eventsRepository, userState, tokenRepository, userIdStore, scriptRunner, preferencesProvider, environment, httpClient);
  }
}
