/*
 * Declares the data-binding base for the view_no_internet layout, with bindable handler, isVisible
 * and vm variables whose setters ViewNoInternetBindingImpl implements. The static inflate and bind
 * overloads delegate to ViewDataBinding.inflateInternal or bind with the layout id, then cast the
 * result to this type. The overloads without a component pass null as the component.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.base.viewmodel.NoOpViewModel;
import com.selvivex.ui.error.NoInternetErrorHandler;

public abstract class ViewNoInternetBinding extends ViewDataBinding {
  /**
   * These fields are read by the subclass when it applies bindings. The getters return them
   * directly, so a value is visible here as soon as its setter stores it.
   */
  @Bindable
  protected NoInternetErrorHandler mHandler;

  @Bindable
  protected boolean mIsVisible;

  @Bindable
  protected NoOpViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * ViewNoInternetBindingImpl passes 1, for vm.
   */
  public ViewNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable NoInternetErrorHandler Handler);

  @Nullable
  public NoInternetErrorHandler getHandler() {
    return mHandler;
  }

  public abstract void setIsVisible(boolean IsVisible);

  public boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setVm(@Nullable NoOpViewModel Vm);

  @Nullable
  public NoOpViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not used; the four-argument overload is called with a
    // null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_no_internet and returns the binding instance for it. The cast
    // assumes that instance is a ViewNoInternetBinding.
    return ((ViewNoInternetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_no_internet, root, attachToRoot, component));
  }

  @NonNull
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates without a parent and without attaching.
    return ((ViewNoInternetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_no_internet, null, false, component));
  }

  public static ViewNoInternetBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewNoInternetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind attaches a binding to an existing view for the given layout id. The
    // view must come from view_no_internet for the cast to hold.
    return ((ViewNoInternetBinding)bind(component, view, R.layout.view_no_internet));
  }
}
