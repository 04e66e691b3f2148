package io.didomi.sdk;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import android.content.SharedPreferences;

/**
 * Builds a new MultiUserSyncManager from fourteen providers on every get call. Nothing is cached here.
 */
public final class ConsentViewModelFactory3 implements Provider<MultiUserSyncManager> {
  private final Provider<ConfigRepository> consentConfigProvider;
  private final Provider<CurrentUserState> vendorRepositoryProvider;
  private final Provider<ConsentRepository> purposeRepositoryProvider;
  private final Provider<TokenRepository> userDataStoreProvider;
  private final Provider<SdkEnvironment> eventTrackerProvider;
  private final Provider<UserStatusManager> localeProvider;
  private final Provider<UserAgentProvider> networkClientProvider;
  private final Provider<UserIdStore> storageManagerProvider;
  private final Provider<ConsentBatchSync> tcfManagerProvider;
  private final Provider<DCSRepository> cookieRepositoryProvider;
  private final Provider<UserStorageRepository> vendorStoreProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public ConsentViewModelFactory3(Provider<ConfigRepository> consentConfigProvider,
      Provider<CurrentUserState> vendorRepositoryProvider,
      Provider<ConsentRepository> purposeRepositoryProvider,
      Provider<TokenRepository> userDataStoreProvider,
      Provider<SdkEnvironment> eventTrackerProvider, Provider<UserStatusManager> localeProvider,
      Provider<UserAgentProvider> networkClientProvider,
      Provider<UserIdStore> storageManagerProvider,
      Provider<ConsentBatchSync> tcfManagerProvider,
      Provider<DCSRepository> cookieRepositoryProvider,
      Provider<UserStorageRepository> vendorStoreProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.consentConfigProvider = consentConfigProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.purposeRepositoryProvider = purposeRepositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.localeProvider = localeProvider;
    this.networkClientProvider = networkClientProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.tcfManagerProvider = tcfManagerProvider;
    this.cookieRepositoryProvider = cookieRepositoryProvider;
    this.vendorStoreProvider = vendorStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public MultiUserSyncManager get() {
    // Calls each provider once, in field order, and forwards the results by position. The provider
    // names play no part in deciding which constructor argument receives which value.
    return newInstance(consentConfigProvider.get(), vendorRepositoryProvider.get(), purposeRepositoryProvider.get(), userDataStoreProvider.get(), eventTrackerProvider.get(), localeProvider.get(), networkClientProvider.get(), storageManagerProvider.get(), tcfManagerProvider.get(), cookieRepositoryProvider.get(), vendorStoreProvider.get(), preferencesProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same fourteen providers in the same order.
   */
  public static ConsentViewModelFactory3 createFromProviders(
      Provider<ConfigRepository> consentConfigProvider,
      Provider<CurrentUserState> vendorRepositoryProvider,
      Provider<ConsentRepository> purposeRepositoryProvider,
      Provider<TokenRepository> userDataStoreProvider,
      Provider<SdkEnvironment> eventTrackerProvider, Provider<UserStatusManager> localeProvider,
      Provider<UserAgentProvider> networkClientProvider,
      Provider<UserIdStore> storageManagerProvider,
      Provider<ConsentBatchSync> tcfManagerProvider,
      Provider<DCSRepository> cookieRepositoryProvider,
      Provider<UserStorageRepository> vendorStoreProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new ConsentViewModelFactory3(consentConfigProvider, vendorRepositoryProvider, purposeRepositoryProvider, userDataStoreProvider, eventTrackerProvider, localeProvider, networkClientProvider, storageManagerProvider, tcfManagerProvider, cookieRepositoryProvider, vendorStoreProvider, preferencesProvider, ioDispatcherProvider, defaultDispatcherProvider);
  }

  /**
   * Argument order must match the MultiUserSyncManager constructor exactly. The last two parameters
   * share a type, so swapping ioDispatcher and defaultDispatcher still compiles and runs with them
   * reversed.
   */
  public static MultiUserSyncManager newInstance(ConfigRepository consentConfig,
      CurrentUserState vendorRepository, ConsentRepository purposeRepository,
      TokenRepository userDataStore, SdkEnvironment eventTracker, UserStatusManager locale,
      UserAgentProvider networkClient, UserIdStore storageManager, ConsentBatchSync tcfManager,
      DCSRepository cookieRepository, UserStorageRepository vendorStore,
      SharedPreferences preferences, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher) {
    return new MultiUserSyncManager(consentConfig, vendorRepository, purposeRepository, userDataStore, eventTracker, locale, networkClient, storageManager, tcfManager, cookieRepository, vendorStore, preferences, ioDispatcher, defaultDispatcher);
  }
}
