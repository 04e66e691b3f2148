/*
 * Declares the binding type for the activity_single_ressort layout: it exposes the
 * CoordinatorLayout, RecyclerView, SwipeRefreshLayout and Toolbar as final fields and keeps a
 * SingleRessortMvvm.ViewModel in mVm. Callers obtain it through inflate or bind. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which do the work. The concrete subclass supplies setVm, which stores the vm and schedules
 * the rebind that writes its values to these views.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivex.R;
import com.selvivex.ui.ressort.SingleRessortMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class ActivitySingleRessortBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setVm stores a vm; getVm returns it as stored.
   */
  public SingleRessortMvvm.ViewModel mVm;

  /**
   * Each view is cast by the subclass from the mapped bindings array, so these fields are set once
   * here and never reassigned.
   */
  public ActivitySingleRessortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, RecyclerView recyclerview,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * ActivitySingleRessortBindingImpl also registers the vm as an observable, so later property
   * changes on it update the views.
   */
  public abstract void setVm(@Nullable SingleRessortMvvm.ViewModel vm);

  @Nullable
  public SingleRessortMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySingleRessortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a binding component pass DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySingleRessortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySingleRessortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater does.
    return (ActivitySingleRessortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_single_ressort, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySingleRessortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is used, so the returned root view is not attached anywhere.
    return (ActivitySingleRessortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_single_ressort, null, false, _bindingComponent);
  }

  public static ActivitySingleRessortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleRessortBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Wraps a view already inflated from activity_single_ressort; the layout id selects which
    // binding type is built.
    return (ActivitySingleRessortBinding)bind(_bindingComponent, view, R.layout.activity_single_ressort);
  }
}
