/*
 * Backs views that show one saved weather location, reading the name, zip and favorite flag from
 * the current WeatherLocation. update swaps in a new location and then calls notifyChange.
 */
package com.selvivex.ui.weather.weatherlocation;

import com.selvivex.data.local.weatherlocation.WeatherLocation;
import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.ui.base.view.MvvmView;
import com.selvivex.ui.base.viewmodel.BaseViewModel;

public abstract class BaseWeatherLocationViewModel<V extends MvvmView> extends
    BaseViewModel<V> implements WeatherLocationMvvm<V> {

  public WeatherProvider dataProvider;
  public WeatherLocation weatherLocation;

  public BaseWeatherLocationViewModel(WeatherProvider dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public String getName() {
    // Until update runs or the public field is set, weatherLocation is null and these getters
    // throw NullPointerException.
    return weatherLocation.getName();
  }

  @Override
  public String getZip() {
    return weatherLocation.getZip();
  }

  @Override
  public boolean isFavorite() {
    return weatherLocation.getFavorite();
  }

  @Override
  public void update(WeatherLocation weatherLocation) {
    this.weatherLocation = weatherLocation;
    notifyChange();
  }
}
