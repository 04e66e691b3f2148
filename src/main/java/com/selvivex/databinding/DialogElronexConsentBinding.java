/*
 * Abstract data binding for dialog_elronex_consent that exposes two TextViews from that layout.
 * The static factories end in ViewDataBinding's inflateInternal or bind with this layout's ID and
 * cast the result, so the concrete class comes from the data binding mapper. The overloads without
 * a component fetch the default component, discard it, and pass null to the deprecated overloads.
 * Unlike the view bindings in this package, a missing view does not throw here; mapping is left to
 * the mapper's subclass.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;

/**
 * Data binding for dialog_elronex_consent. It has two text views and no variables.
 */
public abstract class DialogElronexConsentBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvConsentText;

  @NonNull
  public final TextView tvDataSecurity;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the Impl passes 0 because it observes
   * nothing.
   */
  public DialogElronexConsentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvConsentText, TextView tvDataSecurity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConsentText = tvConsentText;
    this.tvDataSecurity = tvDataSecurity;
  }

  @NonNull
  public static DialogElronexConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned default component is ignored; the call below passes null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static DialogElronexConsentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogElronexConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds only if the mapper returns a subclass of this type for this layout.
    return ((DialogElronexConsentBinding)inflateInternal(inflater, R.layout.dialog_elronex_consent, parent, attachToParent, component));
  }

  @NonNull
  @Deprecated
  public static DialogElronexConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((DialogElronexConsentBinding)inflateInternal(inflater, R.layout.dialog_elronex_consent, null, false, component));
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one.
   */
  public static DialogElronexConsentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogElronexConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves to the inherited static ViewDataBinding.bind(Object, View, int), not to this
    // method.
    return (DialogElronexConsentBinding)bind(component, view, R.layout.dialog_elronex_consent);
  }
}
