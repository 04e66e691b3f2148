/*
 * Holds the personalization layout's app bar, finish icon, tab layout, toolbar and ViewPager2,
 * with static inflate and bind entry points tied to R.layout.activity_personalization. It declares
 * no layout variable, so there are no setters or getters beyond the view fields. Overloads without
 * a component forward DataBindingUtil's default to the deprecated forms, which inflate through
 * inflateInternal or cast the binding the library builds for an existing view.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTabLayout;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityPersonalizationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView icFinish;

  @NonNull
  public final CustomFontTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views arrive already located and cast; the constructor stores them in the final public fields.
   */
  public ActivityPersonalizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView icFinish,
      CustomFontTabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.icFinish = icFinish;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. Every overload ends in inflateInternal with
    // R.layout.activity_personalization.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalizationBinding>inflateInternal(inflater, R.layout.activity_personalization, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false leaves attaching the root view to the caller.
    return ViewDataBinding.<ActivityPersonalizationBinding>inflateInternal(inflater, R.layout.activity_personalization, null, false, component);
  }

  @NonNull
  public static ActivityPersonalizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalizationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_personalization layout for the cast to
    // succeed.
    return (ActivityPersonalizationBinding)bind(component, view, R.layout.activity_personalization);
  }
}
