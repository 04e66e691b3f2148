/*
 * Base binding for the activity_myaccount layout, holding the coordinator root, the meinAboText
 * view, the toolbar and the current account view model in mVm. The static inflate overloads
 * inflate that layout with or without a parent, and bind wraps an already inflated view. The
 * shorter forms fall through to the deprecated ones with the default binding component. Storing
 * the model and scheduling a rebind are left to the subclass's setVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.myaccount.MyAccountMvvm;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityMyaccountBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final CustomFontTextView meinAboText;

  public final Toolbar toolbar;

  /**
   * Set by the subclass's setVm; it stays null until a model is supplied, and getVm returns it as
   * is.
   */
  public MyAccountMvvm.ViewModel mVm;

  public ActivityMyaccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, CustomFontTextView meinAboText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.meinAboText = meinAboText;
    this.toolbar = toolbar;
  }

  public abstract void setVm(MyAccountMvvm.ViewModel vm);

  public MyAccountMvvm.ViewModel getVm() {
    return mVm;
  }

  public static ActivityMyaccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyaccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent the inflated
    // tree is added to.
    return ViewDataBinding.<ActivityMyaccountBinding>inflateInternal(inflater, R.layout.activity_myaccount, root, attachToRoot, component);
  }

  public static ActivityMyaccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyaccountBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the tree stays detached, and the caller must add it
    // to a container.
    return ViewDataBinding.<ActivityMyaccountBinding>inflateInternal(inflater, R.layout.activity_myaccount, null, false, component);
  }

  public static ActivityMyaccountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyaccountBinding bind(View view, Object component) {
    // The cast holds only if the view was inflated from activity_myaccount, the layout id passed
    // here.
    return (ActivityMyaccountBinding)bind(component, view, R.layout.activity_myaccount);
  }
}
