package io.didomi.sdk;

import android.content.SharedPreferences;

/**
 * Builds a new DidomiViewModel from fourteen providers on every get call. Nothing is cached here.
 */
public final class ConsentViewModelFactory3 implements xg.d_2<DidomiViewModel> {
  private final xg.d_2<ConfigRepository> consentConfigProvider;
  private final xg.d_2<CurrentUserState> vendorRepositoryProvider;
  private final xg.d_2<ConsentRepository> purposeRepositoryProvider;
  private final xg.d_2<ConsentTokenRepository> userDataStoreProvider;
  private final xg.d_2<SdkEnvironment> eventTrackerProvider;
  private final xg.d_2<UserStatusRepository> localeProvider;
  private final xg.d_2<UserAgentProvider> networkClientProvider;
  private final xg.d_2<UserIdStore> storageManagerProvider;
  private final xg.d_2<ConsentBatchSync> tcfManagerProvider;
  private final xg.d_2<DcsRepository> cookieRepositoryProvider;
  private final xg.d_2<UserStorageRepository> vendorStoreProvider;
  private final xg.d_2<SharedPreferences> preferencesProvider;
  private final xg.d_2<kotlinx.coroutines.i0_2> ioDispatcherProvider;
  private final xg.d_2<kotlinx.coroutines.i0_2> defaultDispatcherProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public ConsentViewModelFactory3(xg.d_2<ConfigRepository> consentConfigProvider,
      xg.d_2<CurrentUserState> vendorRepositoryProvider,
      xg.d_2<ConsentRepository> purposeRepositoryProvider,
      xg.d_2<ConsentTokenRepository> userDataStoreProvider,
      xg.d_2<SdkEnvironment> eventTrackerProvider, xg.d_2<UserStatusRepository> localeProvider,
      xg.d_2<UserAgentProvider> networkClientProvider,
      xg.d_2<UserIdStore> storageManagerProvider,
      xg.d_2<ConsentBatchSync> tcfManagerProvider,
      xg.d_2<DcsRepository> cookieRepositoryProvider,
      xg.d_2<UserStorageRepository> vendorStoreProvider,
      xg.d_2<SharedPreferences> preferencesProvider,
      xg.d_2<kotlinx.coroutines.i0_2> ioDispatcherProvider,
      xg.d_2<kotlinx.coroutines.i0_2> defaultDispatcherProvider) {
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
  public DidomiViewModel get() {
    // Calls each provider once, in field order, and forwards the results by position. The provider
    // names play no part in deciding which constructor argument receives which value.
    return newInstance(consentConfigProvider.get(), vendorRepositoryProvider.get(), purposeRepositoryProvider.get(), userDataStoreProvider.get(), eventTrackerProvider.get(), localeProvider.get(), networkClientProvider.get(), storageManagerProvider.get(), tcfManagerProvider.get(), cookieRepositoryProvider.get(), vendorStoreProvider.get(), preferencesProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same fourteen providers in the same order.
   */
  public static ConsentViewModelFactory3 createFromProviders(
      xg.d_2<ConfigRepository> consentConfigProvider,
      xg.d_2<CurrentUserState> vendorRepositoryProvider,
      xg.d_2<ConsentRepository> purposeRepositoryProvider,
      xg.d_2<ConsentTokenRepository> userDataStoreProvider,
      xg.d_2<SdkEnvironment> eventTrackerProvider, xg.d_2<UserStatusRepository> localeProvider,
      xg.d_2<UserAgentProvider> networkClientProvider,
      xg.d_2<UserIdStore> storageManagerProvider,
      xg.d_2<ConsentBatchSync> tcfManagerProvider,
      xg.d_2<DcsRepository> cookieRepositoryProvider,
      xg.d_2<UserStorageRepository> vendorStoreProvider,
      xg.d_2<SharedPreferences> preferencesProvider,
      xg.d_2<kotlinx.coroutines.i0_2> ioDispatcherProvider,
      xg.d_2<kotlinx.coroutines.i0_2> defaultDispatcherProvider) {
    return new ConsentViewModelFactory3(consentConfigProvider, vendorRepositoryProvider, purposeRepositoryProvider, userDataStoreProvider, eventTrackerProvider, localeProvider, networkClientProvider, storageManagerProvider, tcfManagerProvider, cookieRepositoryProvider, vendorStoreProvider, preferencesProvider, ioDispatcherProvider, defaultDispatcherProvider);
  }

  /**
   * Argument order must match the DidomiViewModel constructor exactly. The last two parameters
   * share a type, so swapping ioDispatcher and defaultDispatcher still compiles and runs with them
   * reversed.
   */
  public static DidomiViewModel newInstance(ConfigRepository consentConfig,
      CurrentUserState vendorRepository, ConsentRepository purposeRepository,
      ConsentTokenRepository userDataStore, SdkEnvironment eventTracker, UserStatusRepository locale,
      UserAgentProvider networkClient, UserIdStore storageManager, ConsentBatchSync tcfManager,
      DcsRepository cookieRepository, UserStorageRepository vendorStore,
      SharedPreferences preferences, kotlinx.coroutines.i0_2 ioDispatcher,
      kotlinx.coroutines.i0_2 defaultDispatcher) {
    return new DidomiViewModel(consentConfig, vendorRepository, purposeRepository, userDataStore, eventTracker, locale, networkClient, storageManager, tcfManager, cookieRepository, vendorStore, preferences, ioDispatcher, defaultDispatcher);
  }
}
