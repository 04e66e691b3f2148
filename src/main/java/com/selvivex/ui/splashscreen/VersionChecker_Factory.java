/*
 * Builds a VersionChecker from a StatusProvider and a Navigator, taking each from its provider on
 * every get() call. Nothing is injected after construction, so the checker receives all it needs
 * through its constructor. newInstance performs the same construction for callers that already
 * hold both objects.
 */
package com.selvivex.ui.splashscreen;

import com.selvivex.data.provider.StatusProvider;
import com.selvivex.ui.base.navigator.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VersionChecker_Factory implements Factory<VersionChecker> {
  public final Provider<StatusProvider> statusProvider;

  public final Provider<Navigator> navigatorProvider;

  public VersionChecker_Factory(Provider<StatusProvider> statusProvider,
      Provider<Navigator> navigatorProvider) {
    this.statusProvider = statusProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public VersionChecker get() {
    return newInstance(statusProvider.get(), navigatorProvider.get());
  }

  public static VersionChecker_Factory create(Provider<StatusProvider> statusProvider,
      Provider<Navigator> navigatorProvider) {
    return new VersionChecker_Factory(statusProvider, navigatorProvider);
  }

  public static VersionChecker newInstance(StatusProvider statusProvider, Navigator navigator) {
    return new VersionChecker(statusProvider, navigator);
  }
}
