/*
 * Holds five providers without resolving them and builds a new TokenRepository only when get() is
 * called, so the dependencies are fetched at that moment rather than when the factory is made. The
 * static create is the same as calling the constructor. newInstance skips the providers and builds
 * the repository from values that already exist.
 */
package io.didomi.sdk;

import android.content.SharedPreferences;
import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds TokenRepository from the
 * providers, in the order of the create arguments.
 */
public final class TokenRepositoryFactory implements Provider<TokenRepository> {
  /**
   * Raw Provider types mean no type is checked here; get() casts each value to the type the
   * constructor needs.
   */
  private final Provider configRepositoryProvider;

  private final Provider iabStorageRepositoryProvider;

  private final Provider currentUserStateProvider;

  private final Provider vendorRepositoryProvider;

  private final Provider sharedPreferencesProvider;

  public TokenRepositoryFactory(Provider configRepositoryProvider, Provider iabStorageRepositoryProvider, Provider currentUserStateProvider, Provider vendorRepositoryProvider, Provider sharedPreferencesProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.iabStorageRepositoryProvider = iabStorageRepositoryProvider;
    this.currentUserStateProvider = currentUserStateProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TokenRepository get() {
    // Each call asks every provider once. Whether two calls share a dependency depends on that
    // provider, and a provider of the wrong type fails here with ClassCastException.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (IabStorageRepository) iabStorageRepositoryProvider.get(), (CurrentUserState) currentUserStateProvider.get(), (VendorRepository) vendorRepositoryProvider.get(), (SharedPreferences) sharedPreferencesProvider.get());
  }

  public static TokenRepositoryFactory create(Provider configRepositoryProvider, Provider iabStorageRepositoryProvider, Provider currentUserStateProvider, Provider vendorRepositoryProvider, Provider sharedPreferencesProvider) {
    return new TokenRepositoryFactory(configRepositoryProvider, iabStorageRepositoryProvider, currentUserStateProvider, vendorRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Every call makes a new TokenRepository; nothing is cached.
   */
  public static TokenRepository newInstance(ConfigRepository configRepository, IabStorageRepository iabStorageRepository, CurrentUserState currentUserState, VendorRepository vendorRepository, SharedPreferences sharedPreferences) {
    return new TokenRepository(configRepository, iabStorageRepository, currentUserState, vendorRepository, sharedPreferences);
  }
}
