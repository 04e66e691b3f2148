package com.selvivex.ui.sections.horoscope;

import javax.inject.Provider;

public final class HoroscopeAdapter_Factory implements Provider<HoroscopeAdapter> {
  @Override
  public HoroscopeAdapter get() {
    return newInstance();
  }

  public static HoroscopeAdapter_Factory create() {
    // The factory holds no state, so one shared instance serves all callers; get still returns Provider
    // fresh adapter each call.
    return InstanceHolder.INSTANCE;
  }

  public static HoroscopeAdapter newInstance() {
    return new HoroscopeAdapter();
  }

  public static final class InstanceHolder {
    public static final HoroscopeAdapter_Factory INSTANCE = new HoroscopeAdapter_Factory();
  }
}
