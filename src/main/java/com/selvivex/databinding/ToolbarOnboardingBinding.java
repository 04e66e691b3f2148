/*
 * Declares the binding for the onboarding toolbar layout: it holds the app bar, home button,
 * toolbar and title views along with the current onboarding toolbar view model. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.toolbar_onboarding and casts the result, so the object returned is a concrete subclass
 * that implements setVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selvivex.R;
import com.selvivex.ui.onboarding.OnboardingToolbarViewModel;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ToolbarOnboardingBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ImageView homeButton;

  public final Toolbar toolbar;

  public final CustomFontTextView toolbarTitle;

  /**
   * Holds the current view model, which getVm returns as is; it is null until one is stored.
   */
  public OnboardingToolbarViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete binding uses.
   */
  public ToolbarOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView homeButton, Toolbar toolbar,
      CustomFontTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.homeButton = homeButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public static ToolbarOnboardingBinding inflate(LayoutInflater inflater) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent(). The ones that take a component are deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarOnboardingBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the layout is inflated as a detached view tree.
    return (ToolbarOnboardingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_onboarding, null, false, component);
  }

  public static ToolbarOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return (ToolbarOnboardingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_onboarding, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a toolbar_onboarding layout, because the binding is looked up for
   * that layout id.
   */
  public static ToolbarOnboardingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarOnboardingBinding bind(View view, Object component) {
    return (ToolbarOnboardingBinding)ViewDataBinding.bind(component, view, R.layout.toolbar_onboarding);
  }

  public abstract void setVm(OnboardingToolbarViewModel vm);

  public OnboardingToolbarViewModel getVm() {
    return mVm;
  }
}
