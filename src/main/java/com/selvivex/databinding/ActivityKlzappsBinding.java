/*
 * Holds the layout's coordinator layout, RecyclerView and toolbar plus a KlzAppsMvvm.ViewModel
 * field, with static inflate and bind entry points tied to R.layout.activity_klzapps. Overloads
 * without a component pass DataBindingUtil's default to the deprecated forms, which do the work
 * through inflateInternal or the library's bind. The subclass supplies the views through the
 * constructor and implements setVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.R;
import com.selvivex.ui.klzapps.KlzAppsMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityKlzappsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getVm and by the subclass's executeBindings; null until setVm is called.
   */
  public KlzAppsMvvm.ViewModel mVm;

  /**
   * Views arrive already located and cast by the subclass; this constructor only stores them.
   */
  public ActivityKlzappsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, RecyclerView recyclerview, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable KlzAppsMvvm.ViewModel vm);

  @Nullable
  public KlzAppsMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityKlzappsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. Every overload ends in inflateInternal with
    // R.layout.activity_klzapps.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKlzappsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKlzappsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKlzappsBinding>inflateInternal(inflater, R.layout.activity_klzapps, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityKlzappsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false: the caller attaches the root view.
    return ViewDataBinding.<ActivityKlzappsBinding>inflateInternal(inflater, R.layout.activity_klzapps, null, false, component);
  }

  @NonNull
  public static ActivityKlzappsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKlzappsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_klzapps layout for the cast to succeed.
    return (ActivityKlzappsBinding)bind(component, view, R.layout.activity_klzapps);
  }
}
