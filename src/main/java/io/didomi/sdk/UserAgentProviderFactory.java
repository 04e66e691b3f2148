package io.didomi.sdk;

public final class UserAgentProviderFactory implements xg.d_2 {
  private final InitializationDependencies sourceProvider;

  @Override
  public UserAgentProvider get() {
    return provideUserAgentProvider(sourceProvider);
  }

  public static UserAgentProviderFactory create(InitializationDependencies sourceProvider) {
    return new UserAgentProviderFactory(sourceProvider);
  }

  public UserAgentProviderFactory(InitializationDependencies sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  /**
   * Called on every get(), so nothing is cached here. The cast fails unless the repository value
   * is a UserAgentProvider.
   */
  public static UserAgentProvider provideUserAgentProvider(InitializationDependencies sourceProvider) {
    return (UserAgentProvider) xg.c_2.c(sourceProvider.getUserAgentRepository());
  }
}
