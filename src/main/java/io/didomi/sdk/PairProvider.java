/*
 * Provider that builds a new UserStorageRepository on each get from a ConfigRepository and a
 * CurrentUserState, both pulled from raw providers and cast. A provider bound to another type
 * throws ClassCastException there. create and the constructor only store the two providers.
 * newInstance takes ready values and calls the repository constructor directly.
 */
package io.didomi.sdk;

import javax.inject.Provider;

public final class PairProvider implements Provider {
  private final Provider configRepositoryProvider;

  private final Provider currentUserStateProvider;

  @Override
  public UserStorageRepository get() {
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (CurrentUserState) currentUserStateProvider.get());
  }

  public static PairProvider create(Provider configRepositoryProvider, Provider currentUserStateProvider) {
    return new PairProvider(configRepositoryProvider, currentUserStateProvider);
  }

  public static UserStorageRepository newInstance(ConfigRepository configRepository,
      CurrentUserState currentUserState) {
    return new UserStorageRepository(configRepository, currentUserState);
  }

  public PairProvider(Provider configRepositoryProvider, Provider currentUserStateProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.currentUserStateProvider = currentUserStateProvider;
  }
}
