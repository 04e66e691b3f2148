/*
 * Base type for the app list header binding. It holds a KlzAppsItemMvvm.ViewModel, the same model
 * type as the app rows, and offers static inflate and bind entry points tied to
 * R.layout.item_klz_apps_header. It keeps no view fields and setVm is abstract, so a subclass
 * stores the model and sets what the header shows.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.klzapps.recyclerview.KlzAppsItemMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class ItemKlzAppsHeaderBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setVm stores a model; getVm returns it as is.
   */
  public KlzAppsItemMvvm.ViewModel mVm;

  public ItemKlzAppsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(KlzAppsItemMvvm.ViewModel vm);

  public KlzAppsItemMvvm.ViewModel getVm() {
    return mVm;
  }

  public static ItemKlzAppsHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemKlzAppsHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKlzAppsHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemKlzAppsHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_klz_apps_header, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemKlzAppsHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns the header view unattached, leaving the caller
    // to add it.
    return (ItemKlzAppsHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_klz_apps_header, null, false, component);
  }

  public static ItemKlzAppsHeaderBinding bind(View view) {
    // Falls back to the default component, then binds the view against the header layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKlzAppsHeaderBinding bind(View view, Object component) {
    return (ItemKlzAppsHeaderBinding)bind(component, view, R.layout.item_klz_apps_header);
  }
}
