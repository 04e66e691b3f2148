/*
 * Supplies new MyWeatherLocationsAdapter objects. The adapter takes no dependencies, so the
 * factory holds no state and create() hands every caller the same shared factory.
 */
package com.selvivex.ui.weather.weatherlocation.my.recyclerview;

import javax.inject.Provider;

/**
 * Each get() builds a new MyWeatherLocationsAdapter.
 */
public final class MyWeatherLocationsAdapter_Factory implements Provider<MyWeatherLocationsAdapter> {
  @Override
  public MyWeatherLocationsAdapter get() {
    return newInstance();
  }

  public static MyWeatherLocationsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyWeatherLocationsAdapter newInstance() {
    return new MyWeatherLocationsAdapter();
  }

  /**
   * INSTANCE is built when the holder class is first used, which the JVM does exactly once and
   * thread-safely.
   */
  public static final class InstanceHolder {
    public static final MyWeatherLocationsAdapter_Factory INSTANCE = new MyWeatherLocationsAdapter_Factory();
  }
}
