package io.didomi.sdk;

import javax.inject.Provider;

/**
 * get() builds a new UserStorageRepository on each call. The first provider must supply a
 * ConfigRepository and the second a CurrentUserState, or the casts throw.
 */
public final class PairProvider implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  @Override
  public UserStorageRepository get() {
    return newInstance((ConfigRepository) firstProvider.get(), (CurrentUserState) secondProvider.get());
  }

  public static PairProvider create(Provider firstProvider, Provider secondProvider) {
    return new PairProvider(firstProvider, secondProvider);
  }

  public static UserStorageRepository newInstance(ConfigRepository configRepository,
      CurrentUserState currentUserState) {
    return new UserStorageRepository(configRepository, currentUserState);
  }

  public PairProvider(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }
}
