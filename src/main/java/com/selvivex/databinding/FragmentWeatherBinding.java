/*
 * Declares the views and the view-model slot of the weather fragment's binding. The constructor
 * stores the views the superclass found, setVm is left to a subclass, and getVm returns mVm. Every
 * static inflate and bind overload ends in inflateInternal or the superclass bind with
 * R.layout.fragment_weather, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers receive the result typed as this class, whichever
 * concrete binding is created.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivex.R;
import com.selvivex.ui.weather.WeatherMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout layoutNone;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only read here, by getVm; nothing in this class assigns it.
   */
  public WeatherMvvm.ViewModel mVm;

  public FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, LinearLayout contentContainer, LinearLayout layoutNone,
      RecyclerView recyclerview, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    // _localFieldCount tells the superclass how many observed fields this binding can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.contentContainer = contentContainer;
    this.layoutNone = layoutNone;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable WeatherMvvm.ViewModel vm);

  @Nullable
  public WeatherMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only add the default component and delegate to the deprecated
    // ones, which take the component as a plain Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated view comes back unattached.
    return inflateInternal(inflater, R.layout.fragment_weather, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view being laid out from fragment_weather, because bind picks the
    // binding class by that layout id.
    return (FragmentWeatherBinding)bind(bindingComponent, view, R.layout.fragment_weather);
  }
}
