package com.selvivex.ui.sections.horoscope;

import o.a.a;

public final class HoroscopeAdapter_Factory implements a<HoroscopeAdapter> {
  @Override
  public HoroscopeAdapter get() {
    return newInstance();
  }

  public static HoroscopeAdapter_Factory create() {
    // The factory holds no state, so one shared instance serves all callers; get still returns a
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
