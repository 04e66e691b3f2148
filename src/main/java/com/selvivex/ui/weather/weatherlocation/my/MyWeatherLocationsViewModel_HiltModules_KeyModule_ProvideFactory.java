/*
 * Exposes KeyModule's constant true as a Provider. Every create() call returns the same instance,
 * and get() boxes the boolean on each call.
 */
package com.selvivex.ui.weather.weatherlocation.my;

import javax.inject.Provider;

public final class MyWeatherLocationsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyWeatherLocationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyWeatherLocationsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java class initialization creates INSTANCE only when create() first touches this holder.
   */
  public static final class InstanceHolder {
    static final MyWeatherLocationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyWeatherLocationsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
