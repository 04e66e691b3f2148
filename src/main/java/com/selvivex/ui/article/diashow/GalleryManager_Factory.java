/*
 * Supplies GalleryManager objects through one shared factory instance; each get call builds a new
 * GalleryManager with no arguments.
 */
package com.selvivex.ui.article.diashow;

import javax.inject.Provider;

public final class GalleryManager_Factory implements Provider {
  @Override
  public GalleryManager get() {
    return newInstance();
  }

  public static GalleryManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GalleryManager newInstance() {
    return new GalleryManager();
  }

  /**
   * The holder delays creating the shared factory until create first touches it, and JVM class
   * initialization runs that creation only once.
   */
  public static final class InstanceHolder {
    static final GalleryManager_Factory INSTANCE = new GalleryManager_Factory();

    private InstanceHolder() {}
  }
}
