/*
 * Groups the Hilt modules for MyWeatherLocationsViewModel. BindsModule binds it as a ViewModel,
 * and KeyModule provides a constant true entry for it.
 */
package com.selvivex.ui.weather.weatherlocation.my;

import androidx.lifecycle.ViewModel;

public final class MyWeatherLocationsViewModel_HiltModules {
  private MyWeatherLocationsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MyWeatherLocationsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
