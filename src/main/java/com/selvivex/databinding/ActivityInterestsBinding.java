/*
 * Holds the interests layout's tab layout, toolbar and view pager together with a vm field of type
 * NoOpViewModel, and offers static inflate and bind entry points that return this type. The
 * inflate overloads that take no component pass the default one on to the deprecated overloads,
 * and the bind overloads cast the binding the library builds for an existing view. A concrete
 * subclass fills the view fields through the constructor and supplies setVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvivex.R;
import com.selvivex.ui.base.viewmodel.NoOpViewModel;
import com.selvivex.util.views.CustomFontTabLayout;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityInterestsBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Backing field for getVm; set by the subclass's setVm and null until then.
   */
  public NoOpViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  public ActivityInterestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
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
  public static ActivityInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. Every overload ends in inflateInternal with
    // R.layout.activity_interests.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInterestsBinding>inflateInternal(inflater, R.layout.activity_interests, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot: the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityInterestsBinding>inflateInternal(inflater, R.layout.activity_interests, null, false, component);
  }

  @NonNull
  public static ActivityInterestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInterestsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must already be the root of an inflated activity_interests layout for the cast to hold.
    return (ActivityInterestsBinding)bind(component, view, R.layout.activity_interests);
  }
}
