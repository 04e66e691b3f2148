/*
 * Abstract data binding for the activity_weather_location layout. It holds that layout's toolbar,
 * tab layout and view pager, plus one NoOpViewModel variable that subclasses store. Every static
 * inflate and bind overload ends in a ViewDataBinding helper, either inflateInternal or bind,
 * called with R.layout.activity_weather_location. The result is cast to this type, so the concrete
 * class comes from the data binding mapper. The overloads without a component call
 * DataBindingUtil.getDefaultComponent, ignore its result, and pass null as the component to the
 * deprecated overloads.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.selvivex.R;
import com.selvivex.ui.base.viewmodel.NoOpViewModel;

public abstract class ActivityWeatherLocationBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only by the subclass's setVm. getVm just reads it, so it stays null until setVm runs.
   */
  protected NoOpViewModel mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed local fields it
   * tracks. The Impl passes 1, the slot for vm.
   */
  public ActivityWeatherLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, MaterialToolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable NoOpViewModel vm);

  @Nullable
  public NoOpViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWeatherLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is fetched but discarded; null is what actually reaches
    // inflateInternal.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static ActivityWeatherLocationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast succeeds only if the mapper maps this layout to a subclass of this type; otherwise
    // a ClassCastException is thrown here.
    return ((ActivityWeatherLocationBinding)inflateInternal(inflater, R.layout.activity_weather_location, parent, attachToParent, component));
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ActivityWeatherLocationBinding)inflateInternal(inflater, R.layout.activity_weather_location, null, false, component));
  }

  /**
   * The caller supplies an already inflated view of this layout, which is bound without inflating
   * anything.
   */
  public static ActivityWeatherLocationBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityWeatherLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls the inherited static ViewDataBinding.bind, not this overload, because the
    // argument order differs.
    return (ActivityWeatherLocationBinding)bind(component, view, R.layout.activity_weather_location);
  }
}
