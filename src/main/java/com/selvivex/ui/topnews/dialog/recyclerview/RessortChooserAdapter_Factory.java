/*
 * Supplies RessortChooserAdapter objects through one shared factory that has no dependencies, and
 * every get() or newInstance() call returns a new adapter.
 */
package com.selvivex.ui.topnews.dialog.recyclerview;

import javax.inject.Provider;

public final class RessortChooserAdapter_Factory implements Provider<RessortChooserAdapter> {
  @Override
  public RessortChooserAdapter get() {
    return newInstance();
  }

  public static RessortChooserAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RessortChooserAdapter newInstance() {
    return new RessortChooserAdapter();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created once, and only when
   * create() is called.
   */
  public static final class InstanceHolder {
    public static final RessortChooserAdapter_Factory INSTANCE = new RessortChooserAdapter_Factory();
  }
}
