/*
 * Abstract binding for the fragment_auth_payment_deeplink layout. It holds typed references to the
 * layout's button, image and text views, and a bindable view model field that the subclass fills
 * in through setVm. The three short factories pass DataBindingUtil's default binding component to
 * the Object-typed overloads. Those overloads inflate or bind the view through ViewDataBinding
 * using this layout's id and return the resulting binding.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.authorization.deeplink.AuthDeeplinkMvvm;
import com.selvivex.util.views.CustomFontButton;
import com.selvivex.util.views.CustomFontTextView;

public abstract class FragmentAuthPaymentDeeplinkBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomFontTextView text;

  /**
   * Stays null until a subclass's setVm stores a value. getVm only returns it.
   */
  @Bindable
  public AuthDeeplinkMvvm.ViewModel mVm;

  /**
   * The views arrive already resolved from the layout. _localFieldCount is how many observable
   * slots the base class tracks, and the shown subclass passes 1.
   */
  public FragmentAuthPaymentDeeplinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontButton button, ImageView image, CustomFontTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.text = text;
  }

  public abstract void setVm(@Nullable AuthDeeplinkMvvm.ViewModel vm);

  @Nullable
  public AuthDeeplinkMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAuthPaymentDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the standard LayoutInflater contract uses root only for layout
    // params and does not add the returned view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAuthPaymentDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAuthPaymentDeeplinkBinding bind(@NonNull View view) {
    // The view is expected to be the root of fragment_auth_payment_deeplink, because the
    // deprecated overload casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAuthPaymentDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthPaymentDeeplinkBinding>inflateInternal(inflater, R.layout.fragment_auth_payment_deeplink, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAuthPaymentDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthPaymentDeeplinkBinding>inflateInternal(inflater, R.layout.fragment_auth_payment_deeplink, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAuthPaymentDeeplinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from R.layout.fragment_auth_payment_deeplink.
    return (FragmentAuthPaymentDeeplinkBinding)bind(component, view, R.layout.fragment_auth_payment_deeplink);
  }
}
