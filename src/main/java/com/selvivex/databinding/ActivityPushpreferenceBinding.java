/*
 * Declares the binding type for the push preference screen: it holds the RecyclerView and Toolbar
 * as final fields and keeps a PushPreferenceMvvm.ViewModel in mVm. Callers obtain it through
 * inflate, which builds the view tree, or bind, which wraps an existing one; every path passes
 * R.layout.activity_pushpreference. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which do the work.
 * setVm is left to the subclass that stores the vm and schedules the rebind.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.R;
import com.selvivex.ui.push.PushPreferenceMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityPushpreferenceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setVm stores a vm; getVm returns whatever was last stored.
   */
  public PushPreferenceMvvm.ViewModel mVm;

  /**
   * The views arrive already cast by the subclass from its mapped bindings array; _localFieldCount
   * tells ViewDataBinding how many observable slots to reserve.
   */
  public ActivityPushpreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable PushPreferenceMvvm.ViewModel vm);

  @Nullable
  public PushPreferenceMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPushpreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a binding component pass DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPushpreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushpreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout and returns its binding; the cast holds because the
    // layout id fixed here selects this binding type.
    return (ActivityPushpreferenceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pushpreference, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityPushpreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and attachToRoot false, the returned root view is detached and the caller
    // must add it itself.
    return (ActivityPushpreferenceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pushpreference, null, false, _bindingComponent);
  }

  public static ActivityPushpreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushpreferenceBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Wraps a view already inflated from activity_pushpreference instead of inflating a new one.
    return (ActivityPushpreferenceBinding)bind(_bindingComponent, view, R.layout.activity_pushpreference);
  }
}
