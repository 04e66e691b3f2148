/*
 * Provider that returns a UserAgentProvider on each get by calling getUserAgentRepository on the
 * stored InitializationDependencies. provideUserAgentProvider makes that call statically and
 * throws NullPointerException through checkNotNullFromProvides when the result is null.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserAgentProviderFactory implements Provider {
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

  public static UserAgentProvider provideUserAgentProvider(InitializationDependencies sourceProvider) {
    return Preconditions.checkNotNullFromProvides(sourceProvider.getUserAgentRepository());
  }
}
