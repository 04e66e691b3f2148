/*
 * Dagger provider that returns the Context held by PreferencesFactory, asking for it again on
 * every get call.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

public final class ProvideContextFactory implements Provider {
  private final PreferencesFactory moduleProvider;

  public ProvideContextFactory(PreferencesFactory moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public Context get() {
    return provideContext(moduleProvider);
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static ProvideContextFactory create(PreferencesFactory moduleProvider) {
    return new ProvideContextFactory(moduleProvider);
  }

  public static Context provideContext(PreferencesFactory moduleProvider) {
    // checkNotNullFromProvides throws NullPointerException if getContext returns null.
    return Preconditions.checkNotNullFromProvides(moduleProvider.getContext());
  }
}
