package io.didomi.sdk;

/**
 * get() builds a new UserStorageRepository on each call. The first provider must supply a
 * ConfigRepository and the second a CurrentUserState, or the casts throw.
 */
public final class PairProvider implements xg.d_2 {
  private final xg.d_2 firstProvider;

  private final xg.d_2 secondProvider;

  @Override
  public UserStorageRepository get() {
    return newInstance((ConfigRepository) firstProvider.get(), (CurrentUserState) secondProvider.get());
  }

  public static PairProvider create(xg.d_2 firstProvider, xg.d_2 secondProvider) {
    return new PairProvider(firstProvider, secondProvider);
  }

  public static UserStorageRepository newInstance(ConfigRepository configRepository,
      CurrentUserState currentUserState) {
    return new UserStorageRepository(configRepository, currentUserState);
  }

  public PairProvider(xg.d_2 firstProvider, xg.d_2 secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }
}
