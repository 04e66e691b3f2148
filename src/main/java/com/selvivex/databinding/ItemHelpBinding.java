/*
 * Base type for the help list item's binding. It holds the bound HelpItemMvvm.ViewModel and the
 * three views a subclass hands to the constructor. It also offers static inflate and bind entry
 * points for R.layout.item_help, each returning the ViewDataBinding result cast to this type.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.help.recyclerview.HelpItemMvvm;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemHelpBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setVm and read back by getVm; null until a model is set.
   */
  public HelpItemMvvm.ViewModel mVm;

  public final CustomFontTextView helpTitle;

  public final ImageView indicator;

  public final CustomFontTextView text;

  public ItemHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView helpTitle, ImageView indicator, CustomFontTextView text) {
    // _localFieldCount tells ViewDataBinding how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.helpTitle = helpTitle;
    this.indicator = indicator;
    this.text = text;
  }

  public abstract void setVm(HelpItemMvvm.ViewModel vm);

  public HelpItemMvvm.ViewModel getVm() {
    return mVm;
  }

  public static ItemHelpBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_help, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemHelpBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given and attachToRoot is false, so the inflated view comes back unattached.
    return (ItemHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_help, null, false, component);
  }

  public static ItemHelpBinding bind(View view) {
    // Falls back to the default component, then binds the view against the item_help layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpBinding bind(View view, Object component) {
    return (ItemHelpBinding)bind(component, view, R.layout.item_help);
  }
}
