/*
 * Declares the typed handle for the fragment_auth_register layout: one final field for each view
 * the registration screen works with, plus the ViewModel slot mVm. Callers get an instance through
 * the static inflate or bind methods, which pass the layout id to ViewDataBinding and cast the
 * result. A concrete subclass supplies setVm and the logic that moves values between ViewModel and
 * views. Views are fixed at construction, while the ViewModel can be set, replaced or cleared
 * later.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.authorization.register.RegisterMvvm;
import com.selvivex.util.views.CustomFontButton;
import com.selvivex.util.views.CustomFontClickableTextView;
import com.selvivex.util.views.CustomFontTextInputLayout;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingUtil;

/**
 * Being abstract, it is never created directly; inflate and bind return the subclass instance that
 * ViewDataBinding produces for this layout.
 */
public abstract class FragmentAuthRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnRegister;

  @NonNull
  public final CheckBox cbAgb;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final CustomFontTextView intro;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final CustomFontTextInputLayout tilFirstName;

  @NonNull
  public final CustomFontTextInputLayout tilLastName;

  @NonNull
  public final CustomFontTextInputLayout tilMail;

  @NonNull
  public final CustomFontTextInputLayout tilPassword;

  @NonNull
  public final CustomFontTextInputLayout tilPasswordCheck;

  @NonNull
  public final CustomFontTextInputLayout tilUserName;

  @NonNull
  public final CustomFontClickableTextView tvAgb;

  @NonNull
  public final CustomFontClickableTextView tvNewsletter;

  @NonNull
  public final CustomFontTextView tvRegisterHint;

  /**
   * Written by the subclass's setVm; stays null until then, and getVm returns it as is.
   */
  public RegisterMvvm.ViewModel mVm;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount tells
   * ViewDataBinding how many observable objects the subclass tracks
   * (FragmentAuthRegisterBindingImpl passes 2).
   */
  public FragmentAuthRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnRegister, CheckBox cbAgb, CheckBox checkbox,
      ConstraintLayout coordinatorLayout, CustomFontTextView intro, ScrollView svContent,
      CustomFontTextInputLayout tilFirstName, CustomFontTextInputLayout tilLastName,
      CustomFontTextInputLayout tilMail, CustomFontTextInputLayout tilPassword,
      CustomFontTextInputLayout tilPasswordCheck, CustomFontTextInputLayout tilUserName,
      CustomFontClickableTextView tvAgb, CustomFontClickableTextView tvNewsletter,
      CustomFontTextView tvRegisterHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.cbAgb = cbAgb;
    this.checkbox = checkbox;
    this.coordinatorLayout = coordinatorLayout;
    this.intro = intro;
    this.svContent = svContent;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilMail = tilMail;
    this.tilPassword = tilPassword;
    this.tilPasswordCheck = tilPasswordCheck;
    this.tilUserName = tilUserName;
    this.tvAgb = tvAgb;
    this.tvNewsletter = tvNewsletter;
    this.tvRegisterHint = tvRegisterHint;
  }

  /**
   * The implementation stores the value in mVm, starts observing it and schedules a rebind; null
   * is accepted and leaves ViewModel-driven texts and listeners empty.
   */
  public abstract void setVm(@Nullable RegisterMvvm.ViewModel vm);

  @Nullable
  public RegisterMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAuthRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent supplies layout params; with attachToParent true the new root is also added to parent.
   * component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentAuthRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthRegisterBinding>inflateInternal(inflater, R.layout.fragment_auth_register, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAuthRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent layout params
    // until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthRegisterBinding>inflateInternal(inflater, R.layout.fragment_auth_register, null, false, component);
  }

  /**
   * view must be the root of a hierarchy inflated from fragment_auth_register.
   */
  public static FragmentAuthRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the protected static ViewDataBinding.bind with this layout id and narrows the returned
    // binding to this type.
    return (FragmentAuthRegisterBinding)bind(component, view, R.layout.fragment_auth_register);
  }
}
