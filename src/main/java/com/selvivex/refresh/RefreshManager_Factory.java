/*
 * Hands out new RefreshManager objects, which need no dependencies; create() returns one shared
 * factory held in InstanceHolder, which the JVM builds on first access to that nested class.
 */
package com.selvivex.refresh;

import javax.inject.Provider;

public final class RefreshManager_Factory implements Provider {
  @Override
  public RefreshManager get() {
    return newInstance();
  }

  public static RefreshManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefreshManager newInstance() {
    return new RefreshManager();
  }

  public static final class InstanceHolder {
    static final RefreshManager_Factory INSTANCE = new RefreshManager_Factory();

    private InstanceHolder() {}
  }
}
