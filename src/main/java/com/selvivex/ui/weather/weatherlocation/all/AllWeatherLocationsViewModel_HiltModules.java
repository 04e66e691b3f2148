/*
 * Holds the two Hilt module halves for AllWeatherLocationsViewModel: BindsModule exposes it as a
 * ViewModel, and KeyModule marks its key as present. Neither nested class can be instantiated from
 * outside.
 */
package com.selvivex.ui.weather.weatherlocation.all;

import androidx.lifecycle.ViewModel;

public final class AllWeatherLocationsViewModel_HiltModules {
  private AllWeatherLocationsViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(AllWeatherLocationsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Returns true unconditionally.
     */
    public static boolean provide() {
      return true;
    }
  }
}
