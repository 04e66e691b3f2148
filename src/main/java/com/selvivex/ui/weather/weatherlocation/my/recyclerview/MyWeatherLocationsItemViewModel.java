/*
 * Row view model for the my-locations list that adds touch handling to the base weather-location
 * view model.
 */
package com.selvivex.ui.weather.weatherlocation.my.recyclerview;

import android.view.MotionEvent;
import android.view.View;

import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.injection.scope.PerViewHolder;
import com.selvivex.ui.weather.weatherlocation.BaseWeatherLocationViewModel;

@PerViewHolder
public class MyWeatherLocationsItemViewModel extends BaseWeatherLocationViewModel<MyWeatherLocationsItemMvvm.View>
        implements MyWeatherLocationsItemMvvm.ViewModel {

    public MyWeatherLocationsItemViewModel(WeatherProvider data) {
        super(data);
    }

    /**
     * Forwards every event to the bound view, whether down, move or up, and always returns true,
     * so a touch listener calling this reports each event as consumed. If getView() returns null,
     * this throws a NullPointerException.
     */
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        getView().onTouch();
        return true;
    }
}
