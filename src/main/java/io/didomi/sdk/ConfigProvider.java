/*
 * Provider that returns a CurrentUserState by calling getOrganizationUserRepository on the stored
 * InitializationDependencies at each get. provideValue does this statically and throws
 * NullPointerException through checkNotNullFromProvides when the result is null.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigProvider implements Provider {
  private final InitializationDependencies sourceProvider;

  @Override
  public CurrentUserState get() {
    return provideValue(sourceProvider);
  }

  public static ConfigProvider create(InitializationDependencies sourceProvider) {
    return new ConfigProvider(sourceProvider);
  }

  public ConfigProvider(InitializationDependencies sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static CurrentUserState provideValue(InitializationDependencies sourceProvider) {
    return Preconditions.checkNotNullFromProvides(sourceProvider.getOrganizationUserRepository());
  }
}
