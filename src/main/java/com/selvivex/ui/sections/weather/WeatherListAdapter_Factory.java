package com.selvivex.ui.sections.weather;

import dagger.internal.Factory;

public final class WeatherListAdapter_Factory implements Factory<WeatherListAdapter> {

  @Override
  public WeatherListAdapter get() {
    // A new adapter is still returned on every call.
    return newInstance();
  }

  public static WeatherListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeatherListAdapter newInstance() {
    return new WeatherListAdapter();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it. The
   * factory holds no state, so one instance serves every caller.
   */
  public static final class InstanceHolder {
    public static final WeatherListAdapter_Factory INSTANCE = new WeatherListAdapter_Factory();
  }
}
