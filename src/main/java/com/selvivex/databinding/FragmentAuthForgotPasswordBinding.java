/*
 * Base binding for the fragment_auth_forgot_password layout, exposing the root coordinator as its
 * only named view and the current ForgotPasswordMvvm.ViewModel in mVm. The static inflate and bind
 * overloads either create the view tree for that layout or wrap an existing one. The shorter forms
 * delegate to the deprecated ones with the default component. Storing the model is left to the
 * subclass's setVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.authorization.forgotpassword.ForgotPasswordMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentAuthForgotPasswordBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Null until the subclass's setVm stores a model; getVm just reads it.
   */
  public ForgotPasswordMvvm.ViewModel mVm;

  public FragmentAuthForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
  }

  public abstract void setVm(ForgotPasswordMvvm.ViewModel vm);

  public ForgotPasswordMvvm.ViewModel getVm() {
    return mVm;
  }

  public static FragmentAuthForgotPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthForgotPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent the inflated
    // tree is added to.
    return ViewDataBinding.<FragmentAuthForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_auth_forgot_password, root, attachToRoot, component);
  }

  public static FragmentAuthForgotPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthForgotPasswordBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the inflated tree stays detached, and the caller must add it to a
    // container itself.
    return ViewDataBinding.<FragmentAuthForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_auth_forgot_password, null, false, component);
  }

  public static FragmentAuthForgotPasswordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthForgotPasswordBinding bind(View view, Object component) {
    // The cast holds only if the view comes from fragment_auth_forgot_password, the layout id
    // passed here.
    return (FragmentAuthForgotPasswordBinding)bind(component, view, R.layout.fragment_auth_forgot_password);
  }
}
