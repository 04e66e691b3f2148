/*
 * Supplies new KlzAppsAdapter instances. The factory itself has no state and is shared as one
 * instance in InstanceHolder, but get still builds a fresh adapter on each call.
 */
package com.selvivex.ui.klzapps.recyclerview;

import javax.inject.Provider;

public final class KlzAppsAdapter_Factory implements Provider {
  @Override
  public KlzAppsAdapter get() {
    return newInstance();
  }

  public static KlzAppsAdapter_Factory create() {
    // Returns the shared factory instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static KlzAppsAdapter newInstance() {
    return new KlzAppsAdapter();
  }

  public static final class InstanceHolder {
    public static final KlzAppsAdapter_Factory INSTANCE = new KlzAppsAdapter_Factory();
  }
}
