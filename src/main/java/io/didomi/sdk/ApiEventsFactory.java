package io.didomi.sdk;

import android.content.SharedPreferences;

import io.didomi.sdk.apiEvents.ApiEventFactory;

/**
 * Yields an ApiEventFactory built from ten providers; nothing is resolved until get() runs.
 */
public final class ApiEventsFactory implements xg.d_2 {
  private final xg.d_2 configRepositoryProvider;

  private final xg.d_2 dcsRepositoryProvider;

  private final xg.d_2 googleConsentStorageProvider;

  private final xg.d_2 iabStorageRepositoryProvider;

  private final xg.d_2 currentUserStateProvider;

  private final xg.d_2 consentTokenRepositoryProvider;

  private final xg.d_2 userAgentProviderProvider;

  private final xg.d_2 userIdStoreProvider;

  private final xg.d_2 sdkEnvironmentProvider;

  private final xg.d_2 preferencesProvider;

  /**
   * Each call resolves all ten providers in provide's parameter order and constructs a new
   * ApiEventFactory.
   */
  @Override
  public ApiEventFactory get() {
    // A provider yielding the wrong type throws ClassCastException here.
    return provide((ConfigRepository) configRepositoryProvider.get(), (DcsRepository) dcsRepositoryProvider.get(), (GoogleConsentStorage) googleConsentStorageProvider.get(), (IabStorageRepository) iabStorageRepositoryProvider.get(), (CurrentUserState) currentUserStateProvider.get(), (ConsentTokenRepository) consentTokenRepositoryProvider.get(), (UserAgentProvider) userAgentProviderProvider.get(), (UserIdStore) userIdStoreProvider.get(), (SdkEnvironment) sdkEnvironmentProvider.get(), (SharedPreferences) preferencesProvider.get());
  }

  /**
   * Equivalent to the constructor; providers are stored, not read.
   */
  public static ApiEventsFactory create(xg.d_2 configRepositoryProvider,
      xg.d_2 dcsRepositoryProvider, xg.d_2 googleConsentStorageProvider,
      xg.d_2 iabStorageRepositoryProvider, xg.d_2 currentUserStateProvider,
      xg.d_2 consentTokenRepositoryProvider, xg.d_2 userAgentProviderProvider,
      xg.d_2 userIdStoreProvider, xg.d_2 sdkEnvironmentProvider,
      xg.d_2 preferencesProvider) {
    return new ApiEventsFactory(configRepositoryProvider, dcsRepositoryProvider, googleConsentStorageProvider, iabStorageRepositoryProvider, currentUserStateProvider, consentTokenRepositoryProvider, userAgentProviderProvider, userIdStoreProvider, sdkEnvironmentProvider, preferencesProvider);
  }

  /**
   * Builds the event factory directly from resolved dependencies, with no providers involved.
   */
  public static ApiEventFactory provide(ConfigRepository configRepository,
      DcsRepository dcsRepository, GoogleConsentStorage googleConsentStorage,
      IabStorageRepository iabStorageRepository, CurrentUserState currentUserState,
      ConsentTokenRepository consentTokenRepository, UserAgentProvider userAgentProvider,
      UserIdStore userIdStore, SdkEnvironment sdkEnvironment, SharedPreferences preferences) {
    return new ApiEventFactory(configRepository, dcsRepository, googleConsentStorage, iabStorageRepository, currentUserState, consentTokenRepository, userAgentProvider, userIdStore, sdkEnvironment, preferences);
  }

  /**
   * Only stores the providers.
   */
  public ApiEventsFactory(xg.d_2 configRepositoryProvider, xg.d_2 dcsRepositoryProvider,
      xg.d_2 googleConsentStorageProvider, xg.d_2 iabStorageRepositoryProvider,
      xg.d_2 currentUserStateProvider, xg.d_2 consentTokenRepositoryProvider,
      xg.d_2 userAgentProviderProvider, xg.d_2 userIdStoreProvider,
      xg.d_2 sdkEnvironmentProvider, xg.d_2 preferencesProvider) {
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
