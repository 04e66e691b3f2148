/*
 * Supplies AppLifecycleObserver instances for injection: get() pulls a RefreshManager from the
 * wrapped provider on every call and passes it to newInstance, so each call yields a new observer
 * over whatever RefreshManager that provider returns.
 */
package com.selvivex.refresh;

import javax.inject.Provider;

public final class AppLifecycleObserver_Factory implements Provider {
  private final Provider refreshManagerProvider;

  @Override
  public AppLifecycleObserver get() {
    return newInstance((RefreshManager) refreshManagerProvider.get());
  }

  private AppLifecycleObserver_Factory(Provider refreshManagerProvider) {
    this.refreshManagerProvider = refreshManagerProvider;
  }

  public static AppLifecycleObserver_Factory create(Provider refreshManagerProvider) {
    return new AppLifecycleObserver_Factory(refreshManagerProvider);
  }

  public static AppLifecycleObserver newInstance(RefreshManager refreshManager) {
    return new AppLifecycleObserver(refreshManager);
  }
}
