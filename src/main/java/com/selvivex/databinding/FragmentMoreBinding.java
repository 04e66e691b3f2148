/*
 * Abstract data-binding base for the "more" layout, exposing the included toolbar binding and the
 * preferences fragment container. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_more, and casts
 * the binding those calls create to this type.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentContainerView;

import com.selvivex.R;

public abstract class FragmentMoreBinding extends ViewDataBinding {
  public final LayoutToolbarBinding appbar;

  public final FragmentContainerView fragmentPreferences;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass tracks;
   * appbar and fragmentPreferences are fixed here and never reassigned.
   */
  public FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding appbar, FragmentContainerView fragmentPreferences) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.fragmentPreferences = fragmentPreferences;
  }

  public static FragmentMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads call DataBindingUtil.getDefaultComponent() first, then delegate with a null binding
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates fragment_more into root according to attachToRoot and returns the
    // binding created for that layout, which the cast expects to be this type.
    return (FragmentMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, bindingComponent);
  }

  public static FragmentMoreBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentMoreBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Same as the four-argument form with no parent and no attaching, but with an explicit binding
    // component.
    return (FragmentMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more, null, false, bindingComponent);
  }

  public static FragmentMoreBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentMoreBinding bind(View view, Object bindingComponent) {
    // Binds a view that is already inflated instead of inflating one; the layout id selects which
    // binding class is created for the view.
    return (FragmentMoreBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_more);
  }
}
