/*
 * Base type for an app list row binding. It holds the bound KlzAppsItemMvvm.ViewModel and offers
 * static inflate and bind entry points for R.layout.item_klz_apps. It keeps no view references, so
 * a subclass holds every view it needs. setVm is left to the subclass, which must also store the
 * model in mVm for getVm to return it.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.klzapps.recyclerview.KlzAppsItemMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class ItemKlzAppsBinding extends ViewDataBinding {
  public KlzAppsItemMvvm.ViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass may register.
   */
  public ItemKlzAppsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(KlzAppsItemMvvm.ViewModel vm);

  public KlzAppsItemMvvm.ViewModel getVm() {
    return mVm;
  }

  public static ItemKlzAppsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemKlzAppsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKlzAppsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemKlzAppsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_klz_apps, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemKlzAppsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, returning the unattached binding.
    return (ItemKlzAppsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_klz_apps, null, false, component);
  }

  public static ItemKlzAppsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKlzAppsBinding bind(View view, Object component) {
    return (ItemKlzAppsBinding)bind(component, view, R.layout.item_klz_apps);
  }
}
