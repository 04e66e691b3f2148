package io.didomi.sdk;

import android.content.SharedPreferences;
import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds TokenRepository from the
 * providers, in the order of the create arguments.
 */
public final class TokenRepositoryFactory implements Provider<TokenRepository> {
  private final Provider a0Provider;

  private final Provider a1Provider;

  private final Provider a2Provider;

  private final Provider a3Provider;

  private final Provider a4Provider;

  public TokenRepositoryFactory(Provider a0Provider, Provider a1Provider, Provider a2Provider, Provider a3Provider, Provider a4Provider) {
    this.a0Provider = a0Provider;
    this.a1Provider = a1Provider;
    this.a2Provider = a2Provider;
    this.a3Provider = a3Provider;
    this.a4Provider = a4Provider;
  }

  @Override
  public TokenRepository get() {
    return newInstance((ConfigRepository) a0Provider.get(), (IabStorageRepository) a1Provider.get(), (CurrentUserState) a2Provider.get(), (VendorRepository) a3Provider.get(), (SharedPreferences) a4Provider.get());
  }

  public static TokenRepositoryFactory create(Provider a0Provider, Provider a1Provider, Provider a2Provider, Provider a3Provider, Provider a4Provider) {
    return new TokenRepositoryFactory(a0Provider, a1Provider, a2Provider, a3Provider, a4Provider);
  }

  public static TokenRepository newInstance(ConfigRepository a0, IabStorageRepository a1, CurrentUserState a2, VendorRepository a3, SharedPreferences a4) {
    return new TokenRepository(a0, a1, a2, a3, a4);
  }
}
