/*
 * Declares the contract for one row's view model in the all-locations list. It adds a row click
 * handler and a checkbox toggle handler to WeatherLocationMvvm, bound to a plain MvvmView, and
 * redeclares data-binding callback registration.
 */
package com.selvivex.ui.weather.weatherlocation.all.recyclerview;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.Observable;

import com.selvivex.ui.base.view.MvvmView;
import com.selvivex.ui.weather.weatherlocation.WeatherLocationMvvm;

public interface AllWeatherLocationsItemMvvm {
    interface ViewModel extends WeatherLocationMvvm<MvvmView> {
        void onItemClick(View view);

        void onCheckedChanged(CompoundButton compoundButton, boolean checked);

        @Override
        void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);

        @Override
        void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);
    }
}
