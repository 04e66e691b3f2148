/*
 * Provider for the KeyModule flag. get boxes the boolean from KeyModule.provide, which is always
 * true. create returns one shared instance held in InstanceHolder.
 */
package com.selvivex.ui.weather.weatherlocation.all;

import javax.inject.Provider;

public final class AllWeatherLocationsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AllWeatherLocationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AllWeatherLocationsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE lazily, on first access, and thread-safely
   * without explicit locks.
   */
  public static final class InstanceHolder {
    static final AllWeatherLocationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllWeatherLocationsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
