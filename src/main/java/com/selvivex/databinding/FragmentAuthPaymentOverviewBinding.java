/*
 * Abstract binding for the fragment_auth_payment_overview login layout. It exposes the coordinator
 * root, the forgot-password text, the username and password edit fields and their text input
 * layouts, plus a bindable view model field that the subclass fills in through setVm. The
 * parameterless-component factories pass DataBindingUtil's default component to the Object-typed
 * overloads. Those overloads inflate or bind through ViewDataBinding with this layout's id.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.authorization.overview.AuthWelcomeMvvm;
import com.selvivex.util.views.CustomFontEditText;
import com.selvivex.util.views.CustomFontTextInputLayout;
import com.selvivex.util.views.CustomFontTextView;

public abstract class FragmentAuthPaymentOverviewBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomFontTextView forgotPassword;

  @NonNull
  public final CustomFontEditText password;

  @NonNull
  public final CustomFontTextInputLayout tilPassword;

  @NonNull
  public final CustomFontTextInputLayout tilUserName;

  @NonNull
  public final CustomFontEditText username;

  /**
   * Null until the subclass's setVm runs. getVm only returns this field.
   */
  @Bindable
  public AuthWelcomeMvvm.ViewModel mVm;

  /**
   * The six views arrive already resolved. _localFieldCount sets how many observables the base
   * class tracks, and the shown subclass passes 2: the view model and its login state.
   */
  public FragmentAuthPaymentOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, CustomFontTextView forgotPassword,
      CustomFontEditText password, CustomFontTextInputLayout tilPassword,
      CustomFontTextInputLayout tilUserName, CustomFontEditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.forgotPassword = forgotPassword;
    this.password = password;
    this.tilPassword = tilPassword;
    this.tilUserName = tilUserName;
    this.username = username;
  }

  public abstract void setVm(@Nullable AuthWelcomeMvvm.ViewModel vm);

  @Nullable
  public AuthWelcomeMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAuthPaymentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only for layout params and leaves the new
    // view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAuthPaymentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAuthPaymentOverviewBinding bind(@NonNull View view) {
    // The view should be the root of fragment_auth_payment_overview, because the Object overload
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAuthPaymentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_auth_payment_overview ties these factories to one layout. Inflating any
    // other layout through them is not supported.
    return ViewDataBinding.<FragmentAuthPaymentOverviewBinding>inflateInternal(inflater, R.layout.fragment_auth_payment_overview, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAuthPaymentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentAuthPaymentOverviewBinding>inflateInternal(inflater, R.layout.fragment_auth_payment_overview, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAuthPaymentOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view was inflated from
    // R.layout.fragment_auth_payment_overview.
    return (FragmentAuthPaymentOverviewBinding)bind(component, view, R.layout.fragment_auth_payment_overview);
  }
}
