/*
 * Supplies HoroscopeDetailAdapter instances that need no dependencies; each get() builds a new
 * adapter.
 */
package com.selvivex.ui.mysite.horoscopedetail.recyclerview;

import dagger.internal.Provider;

public final class HoroscopeDetailAdapter_Factory implements Provider<HoroscopeDetailAdapter> {
  @Override
  public HoroscopeDetailAdapter get() {
    return newInstance();
  }

  public static HoroscopeDetailAdapter_Factory create() {
    // The factory is one shared instance held lazily, but the adapters it returns are not shared.
    return InstanceHolder.INSTANCE;
  }

  public static HoroscopeDetailAdapter newInstance() {
    return new HoroscopeDetailAdapter();
  }

  public static final class InstanceHolder {
    static final HoroscopeDetailAdapter_Factory INSTANCE = new HoroscopeDetailAdapter_Factory();

    private InstanceHolder() {
    }
  }
}
