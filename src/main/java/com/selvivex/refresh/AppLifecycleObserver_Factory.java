package com.selvivex.refresh;

import providers.DependencyProvider;

/**
 * Each get() builds a new AppLifecycleObserver and asks refreshManagerProvider for its
 * RefreshManager at that moment.
 */
public final class AppLifecycleObserver_Factory implements DependencyProvider {
  private final DependencyProvider refreshManagerProvider;

  @Override
  public AppLifecycleObserver get() {
    return newInstance((RefreshManager) refreshManagerProvider.get());
  }

  private AppLifecycleObserver_Factory(DependencyProvider refreshManagerProvider) {
    this.refreshManagerProvider = refreshManagerProvider;
  }

  public static AppLifecycleObserver_Factory create(DependencyProvider refreshManagerProvider) {
    return new AppLifecycleObserver_Factory(refreshManagerProvider);
  }

  public static AppLifecycleObserver newInstance(RefreshManager refreshManager) {
    return new AppLifecycleObserver(refreshManager);
  }
}
