/*
 * Declares the binding type for the fragment_weather_locations_my layout: it holds the list view
 * and the current view model, and its static methods inflate that layout or bind an existing view
 * of it. Subclasses supply setVm, which must store the view model and refresh the views. Each
 * factory passes a null binding component down to ViewDataBinding.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.R;
import com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsMvvm;

public abstract class FragmentWeatherLocationsMyBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view passed in and never reassigned.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @Bindable
    protected MyWeatherLocationsMvvm.ViewModel mVm;

    /**
     * _localFieldCount is how many observed objects the subclass tracks;
     * FragmentWeatherLocationsMyBindingImpl passes 2.
     */
    public FragmentWeatherLocationsMyBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    /**
     * Implementations must store the view model in mVm and request a rebind so the views show it.
     */
    public abstract void setVm(@Nullable MyWeatherLocationsMvvm.ViewModel vm);

    @Nullable
    public MyWeatherLocationsMvvm.ViewModel getVm() {
        return mVm;
    }

    /**
     * The short overloads call DataBindingUtil.getDefaultComponent() first and then delegate to the deprecated component-taking
     * versions.
     */
    @NonNull
    public static FragmentWeatherLocationsMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the binding component itself is passed as null
        DataBindingUtil.getDefaultComponent();
        // This reaches the four-argument overload, which inflates through inflateInternal.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentWeatherLocationsMyBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is discarded; the null component is chosen in the call below.
        DataBindingUtil.getDefaultComponent();
        // Reaches the two-argument overload, which inflates with no parent and does not attach.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentWeatherLocationsMyBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Passing null selects the overload that takes a component and looks up the binding for
        // the view.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static FragmentWeatherLocationsMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_weather_locations_my through ViewDataBinding, which returns the
        // binding typed as this class.
        return ViewDataBinding.<FragmentWeatherLocationsMyBinding>inflateInternal(inflater, R.layout.fragment_weather_locations_my, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentWeatherLocationsMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentWeatherLocationsMyBinding>inflateInternal(inflater, R.layout.fragment_weather_locations_my, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentWeatherLocationsMyBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind with this layout id returns a ViewDataBinding, so the result is cast here.
        return (FragmentWeatherLocationsMyBinding)bind(component, view, R.layout.fragment_weather_locations_my);
    }
}
