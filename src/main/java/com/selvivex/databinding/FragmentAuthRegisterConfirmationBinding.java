/*
 * Abstract binding for the register-confirmation layout. It holds the root CoordinatorLayout and
 * two CustomFontTextView references, all passed in by a subclass, and keeps the current view model
 * in mVm. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_auth_register_confirmation, and every bind overload ends in
 * ViewDataBinding.bind with that same layout id. The forms without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent(). setVm is left to the subclass, and getVm returns
 * whatever that subclass last stored in mVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.authorization.register.confirmation.RegisterConfirmationMvvm;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentAuthRegisterConfirmationBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final CustomFontTextView rcTextView2;

  public final CustomFontTextView rcTextView3;

  /**
   * Written only by the subclass's setVm, so it stays null until a model is set.
   */
  public RegisterConfirmationMvvm.ViewModel mVm;

  public FragmentAuthRegisterConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, CustomFontTextView rcTextView2,
      CustomFontTextView rcTextView3) {
    // _localFieldCount tells the base class how many observable objects this binding may register
    // for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.rcTextView2 = rcTextView2;
    this.rcTextView3 = rcTextView3;
  }

  public abstract void setVm(RegisterConfirmationMvvm.ViewModel vm);

  public RegisterConfirmationMvvm.ViewModel getVm() {
    return mVm;
  }

  public static FragmentAuthRegisterConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAuthRegisterConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthRegisterConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentAuthRegisterConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_register_confirmation, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentAuthRegisterConfirmationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null root and false for attaching, so the inflated view comes back without a parent
    // and the caller must add it to one.
    return (FragmentAuthRegisterConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_register_confirmation, null, false, component);
  }

  public static FragmentAuthRegisterConfirmationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthRegisterConfirmationBinding bind(View view,
      Object component) {
    // Binds to a view that is already inflated instead of inflating a new one; the cast holds only
    // if that view was inflated from fragment_auth_register_confirmation.
    return (FragmentAuthRegisterConfirmationBinding) ViewDataBinding.bind(component, view, R.layout.fragment_auth_register_confirmation);
  }
}
