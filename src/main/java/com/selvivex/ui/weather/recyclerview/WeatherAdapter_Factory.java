/*
 * Builds a WeatherAdapter on each get() by asking managerProvider for a SectionAdapterManager and
 * passing it to the constructor. Whether adapters share one manager therefore depends on how that
 * provider scopes its value.
 */
package com.selvivex.ui.weather.recyclerview;

import com.selvivex.ui.sections.manager.SectionAdapterManager;

import javax.inject.Provider;

public final class WeatherAdapter_Factory implements Provider<WeatherAdapter> {
  public final Provider<SectionAdapterManager> managerProvider;

  public WeatherAdapter_Factory(Provider<SectionAdapterManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public WeatherAdapter get() {
    return newInstance(managerProvider.get());
  }

  public static WeatherAdapter_Factory create(Provider<SectionAdapterManager> managerProvider) {
    return new WeatherAdapter_Factory(managerProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a manager.
   */
  public static WeatherAdapter newInstance(SectionAdapterManager manager) {
    return new WeatherAdapter(manager);
  }
}
