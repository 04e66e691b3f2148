/*
 * Wires a MultiUserSyncManager from its dependencies in the javax.inject Provider style. The
 * constructor or createFromProviders stores one provider per dependency, and get pulls a value
 * from each and passes them all to the static newInstance. newInstance is the single place here
 * that calls the MultiUserSyncManager constructor, so the argument order lives in one spot. The
 * dependencies are repositories for configuration, users, consent, tokens, sync, DCS and user
 * storage, plus shared preferences and two coroutine dispatchers.
 */
package io.didomi.sdk;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import android.content.SharedPreferences;

/**
 * Builds a new MultiUserSyncManager from fourteen providers on every get call. Nothing is cached here.
 */
public final class ConsentViewModelFactory3 implements Provider<MultiUserSyncManager> {
  /**
   * Fields hold providers rather than values, so each dependency is resolved on every get call and
   * not when the factory is built.
   */
  private final Provider<ConfigRepository> configurationRepositoryProvider;
  private final Provider<CurrentUserState> organizationUserRepositoryProvider;
  private final Provider<ConsentRepository> consentRepositoryProvider;
  private final Provider<TokenRepository> tokenRepositoryProvider;
  private final Provider<SdkEnvironment> contextHelperProvider;
  private final Provider<UserStatusManager> userStatusRepositoryProvider;
  private final Provider<UserAgentProvider> userAgentRepositoryProvider;
  private final Provider<UserIdStore> userRepositoryProvider;
  private final Provider<ConsentBatchSync> syncRepositoryProvider;
  private final Provider<DCSRepository> dcsRepositoryProvider;
  private final Provider<UserStorageRepository> userStorageRepositoryProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  /**
   * Both dispatcher providers have type Provider<CoroutineDispatcher>, so only field and parameter
   * position tell them apart; the io provider is always handled before the default one.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until get runs.
   * Parameter order here matches the field order and the argument order used by
   * createFromProviders.
   */
  public ConsentViewModelFactory3(Provider<ConfigRepository> configurationRepositoryProvider,
      Provider<CurrentUserState> organizationUserRepositoryProvider,
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<SdkEnvironment> contextHelperProvider, Provider<UserStatusManager> userStatusRepositoryProvider,
      Provider<UserAgentProvider> userAgentRepositoryProvider,
      Provider<UserIdStore> userRepositoryProvider,
      Provider<ConsentBatchSync> syncRepositoryProvider,
      Provider<DCSRepository> dcsRepositoryProvider,
      Provider<UserStorageRepository> userStorageRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.organizationUserRepositoryProvider = organizationUserRepositoryProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.userStatusRepositoryProvider = userStatusRepositoryProvider;
    this.userAgentRepositoryProvider = userAgentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.dcsRepositoryProvider = dcsRepositoryProvider;
    this.userStorageRepositoryProvider = userStorageRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public MultiUserSyncManager get() {
    // Calls each provider exactly once per get, left to right in field order, because Java
    // evaluates arguments in that order. If any provider throws, the ones after it are not called
    // and the exception propagates out of get. Whether two managers from two get calls share a
    // dependency depends only on what each provider returns.
    return newInstance(configurationRepositoryProvider.get(), organizationUserRepositoryProvider.get(), consentRepositoryProvider.get(), tokenRepositoryProvider.get(), contextHelperProvider.get(), userStatusRepositoryProvider.get(), userAgentRepositoryProvider.get(), userRepositoryProvider.get(), syncRepositoryProvider.get(), dcsRepositoryProvider.get(), userStorageRepositoryProvider.get(), sharedPreferencesProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get());
  }

  /**
   * Static alternative to the constructor that forwards the fourteen providers unchanged. Nothing
   * is validated here, so a null provider surfaces as a NullPointerException only when get calls
   * it.
   */
  public static ConsentViewModelFactory3 createFromProviders(
      Provider<ConfigRepository> configurationRepositoryProvider,
      Provider<CurrentUserState> organizationUserRepositoryProvider,
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<SdkEnvironment> contextHelperProvider, Provider<UserStatusManager> userStatusRepositoryProvider,
      Provider<UserAgentProvider> userAgentRepositoryProvider,
      Provider<UserIdStore> userRepositoryProvider,
      Provider<ConsentBatchSync> syncRepositoryProvider,
      Provider<DCSRepository> dcsRepositoryProvider,
      Provider<UserStorageRepository> userStorageRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new ConsentViewModelFactory3(configurationRepositoryProvider, organizationUserRepositoryProvider, consentRepositoryProvider, tokenRepositoryProvider, contextHelperProvider, userStatusRepositoryProvider, userAgentRepositoryProvider, userRepositoryProvider, syncRepositoryProvider, dcsRepositoryProvider, userStorageRepositoryProvider, sharedPreferencesProvider, ioDispatcherProvider, defaultDispatcherProvider);
  }

  /**
   * Argument order must match the MultiUserSyncManager constructor exactly. The last two parameters
   * share a type, so swapping ioDispatcher and defaultDispatcher still compiles and runs with them
   * reversed.
   */
  public static MultiUserSyncManager newInstance(ConfigRepository configurationRepository,
      CurrentUserState organizationUserRepository, ConsentRepository consentRepository,
      TokenRepository tokenRepository, SdkEnvironment contextHelper, UserStatusManager userStatusRepository,
      UserAgentProvider userAgentRepository, UserIdStore userRepository, ConsentBatchSync syncRepository,
      DCSRepository dcsRepository, UserStorageRepository userStorageRepository,
      SharedPreferences sharedPreferences, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher) {
    // Adds no checks or defaults of its own; whatever the MultiUserSyncManager constructor does
    // with null arguments applies here unchanged.
    return new MultiUserSyncManager(configurationRepository, organizationUserRepository, consentRepository, tokenRepository, contextHelper, userStatusRepository, userAgentRepository, userRepository, syncRepository, dcsRepository, userStorageRepository, sharedPreferences, ioDispatcher, defaultDispatcher);
  }
}
