/*
 * Pairs a touch-aware row view model with its view for the my-locations list. The view model
 * receives touches through onTouch, and the view exposes setAdapter and a no-argument onTouch.
 */
package com.selvivex.ui.weather.weatherlocation.my.recyclerview;

import android.view.MotionEvent;

import androidx.databinding.Observable;

import com.selvivex.data.local.weatherlocation.WeatherLocation;
import com.selvivex.ui.base.view.MvvmView;
import com.selvivex.ui.weather.weatherlocation.WeatherLocationMvvm;

public interface MyWeatherLocationsItemMvvm {

    /**
     * Here View is the nested interface below, not android.view.View. That is why onTouch names
     * the Android class in full.
     */
    interface ViewModel extends WeatherLocationMvvm<View> {
        boolean onTouch(android.view.View v, MotionEvent event);

        @Override
        void update(WeatherLocation weatherLocation);

        @Override
        void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);

        @Override
        void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);
    }

    interface View extends MvvmView {
        void setAdapter(MyWeatherLocationsAdapter adapter);

        void onTouch();
    }
}
