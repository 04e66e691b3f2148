/*
 * Abstract data-binding class for the fragment_weather_locations_all layout. It exposes a
 * fast-scroll list, a search field and a nullable view-model variable. The static inflate and bind
 * methods route to the deprecated overloads, which let ViewDataBinding inflate or bind the layout
 * and cast the result to this type. setVm is left to a concrete subclass.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.selvivex.R;
import com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsMvvm;

public abstract class FragmentWeatherLocationsAllBinding extends ViewDataBinding {
  /**
   * Starts null; getVm returns it as is, so callers must handle null.
   */
  @Nullable
  protected AllWeatherLocationsMvvm.ViewModel mVm;

  @NonNull
  public final FastScrollRecyclerView recyclerview;

  @NonNull
  public final TextInputEditText search;

  public FragmentWeatherLocationsAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FastScrollRecyclerView recyclerview, TextInputEditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.search = search;
  }

  /**
   * Abstract: storing the value and any rebinding are up to the subclass.
   */
  public abstract void setVm(@Nullable AllWeatherLocationsMvvm.ViewModel vm);

  @Nullable
  public AllWeatherLocationsMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentWeatherLocationsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry points call DataBindingUtil.getDefaultComponent() and then delegate with a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentWeatherLocationsAllBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Same delegation as the three-argument overload, with no parent and no attach.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherLocationsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires inflateInternal to return a binding of this type for this layout.
    return (FragmentWeatherLocationsAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weather_locations_all, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherLocationsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWeatherLocationsAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weather_locations_all, null, false, component);
  }

  public static FragmentWeatherLocationsAllBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an existing view through the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentWeatherLocationsAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the inherited bind result for the fragment_weather_locations_all layout to this
    // type.
    return (FragmentWeatherLocationsAllBinding)bind(component, view, R.layout.fragment_weather_locations_all);
  }
}
