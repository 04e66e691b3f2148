/*
 * Supplies AllWeatherLocationsAdapter instances for injection: create() always returns one shared
 * factory, and each get() call builds a new adapter with no arguments.
 */
package com.selvivex.ui.weather.weatherlocation.all.recyclerview;

import javax.inject.Provider;

public final class AllWeatherLocationsAdapter_Factory implements Provider {
  @Override
  public AllWeatherLocationsAdapter get() {
    return newInstance();
  }

  public static AllWeatherLocationsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllWeatherLocationsAdapter newInstance() {
    return new AllWeatherLocationsAdapter();
  }

  /**
   * The holder class creates the shared factory only when create() first reads INSTANCE.
   */
  public static final class InstanceHolder {
    static final AllWeatherLocationsAdapter_Factory INSTANCE = new AllWeatherLocationsAdapter_Factory();

    private InstanceHolder() {
    }
  }
}
