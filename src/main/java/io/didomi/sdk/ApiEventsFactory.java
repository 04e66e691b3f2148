/*
 * Supplies ApiEventFactory instances to the dependency graph by pulling ten dependencies from
 * javax.inject providers. The constructor and create only store the providers, so nothing is
 * resolved until get runs. get calls each provider once, casts the raw result to its concrete type
 * and hands the values to provide. provide then builds a new ApiEventFactory with the arguments in
 * the same order, so every get call yields a fresh object built from whatever the providers return
 * at that moment.
 */
package io.didomi.sdk;

import javax.inject.Provider;
import android.content.SharedPreferences;

import io.didomi.sdk.apiEvents.ApiEventFactory;

public final class ApiEventsFactory implements Provider {
  /**
   * Raw Provider type: the expected element type is enforced only by the casts in get, not at
   * compile time.
   */
  private final Provider configRepositoryProvider;

  private final Provider dcsRepositoryProvider;

  private final Provider googleConsentStorageProvider;

  private final Provider iabStorageRepositoryProvider;

  private final Provider currentUserStateProvider;

  private final Provider consentTokenRepositoryProvider;

  private final Provider userAgentProviderProvider;

  private final Provider userIdStoreProvider;

  private final Provider sdkEnvironmentProvider;

  private final Provider preferencesProvider;

  @Override
  public ApiEventFactory get() {
    // Providers are queried in parameter order, config first and preferences last. A provider that
    // returns a different type fails here with ClassCastException before any later provider is
    // called.
    return provide((ConfigRepository) configRepositoryProvider.get(), (DCSRepository) dcsRepositoryProvider.get(), (GoogleConsentStorage) googleConsentStorageProvider.get(), (IabStorageRepository) iabStorageRepositoryProvider.get(), (CurrentUserState) currentUserStateProvider.get(), (TokenRepository) consentTokenRepositoryProvider.get(), (UserAgentProvider) userAgentProviderProvider.get(), (UserIdStore) userIdStoreProvider.get(), (SdkEnvironment) sdkEnvironmentProvider.get(), (SharedPreferences) preferencesProvider.get());
  }

  public static ApiEventsFactory create(Provider configRepositoryProvider,
      Provider dcsRepositoryProvider, Provider googleConsentStorageProvider,
      Provider iabStorageRepositoryProvider, Provider currentUserStateProvider,
      Provider consentTokenRepositoryProvider, Provider userAgentProviderProvider,
      Provider userIdStoreProvider, Provider sdkEnvironmentProvider,
      Provider preferencesProvider) {
    return new ApiEventsFactory(configRepositoryProvider, dcsRepositoryProvider, googleConsentStorageProvider, iabStorageRepositoryProvider, currentUserStateProvider, consentTokenRepositoryProvider, userAgentProviderProvider, userIdStoreProvider, sdkEnvironmentProvider, preferencesProvider);
  }

  /**
   * Static, so callers holding resolved values can build the factory without wrapping them in
   * providers. Argument order must match the ApiEventFactory constructor, and all values are
   * passed straight through.
   */
  public static ApiEventFactory provide(ConfigRepository configRepository,
      DCSRepository dcsRepository, GoogleConsentStorage googleConsentStorage,
      IabStorageRepository iabStorageRepository, CurrentUserState currentUserState,
      TokenRepository consentTokenRepository, UserAgentProvider userAgentProvider,
      UserIdStore userIdStore, SdkEnvironment sdkEnvironment, SharedPreferences preferences) {
    return new ApiEventFactory(configRepository, dcsRepository, googleConsentStorage, iabStorageRepository, currentUserState, consentTokenRepository, userAgentProvider, userIdStore, sdkEnvironment, preferences);
  }

  public ApiEventsFactory(Provider configRepositoryProvider, Provider dcsRepositoryProvider,
      Provider googleConsentStorageProvider, Provider iabStorageRepositoryProvider,
      Provider currentUserStateProvider, Provider consentTokenRepositoryProvider,
      Provider userAgentProviderProvider, Provider userIdStoreProvider,
      Provider sdkEnvironmentProvider, Provider preferencesProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.dcsRepositoryProvider = dcsRepositoryProvider;
    this.googleConsentStorageProvider = googleConsentStorageProvider;
    this.iabStorageRepositoryProvider = iabStorageRepositoryProvider;
    this.currentUserStateProvider = currentUserStateProvider;
    this.consentTokenRepositoryProvider = consentTokenRepositoryProvider;
    this.userAgentProviderProvider = userAgentProviderProvider;
    this.userIdStoreProvider = userIdStoreProvider;
    this.sdkEnvironmentProvider = sdkEnvironmentProvider;
    this.preferencesProvider = preferencesProvider;
  }
}
