/*
 * Contract for a view model that shows one weather location, swaps it through update, and lets
 * bound views register or drop data binding property-change callbacks.
 */
package com.selvivex.ui.weather.weatherlocation;

import androidx.databinding.Observable;

import com.selvivex.data.local.weatherlocation.WeatherLocation;
import com.selvivex.ui.base.view.MvvmView;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;

public interface  WeatherLocationMvvm<V extends MvvmView> extends MvvmViewModel<V>{

    String getName();

    String getZip();

    boolean isFavorite();

    void update(WeatherLocation weatherLocation);

    void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener);

    void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);
}
