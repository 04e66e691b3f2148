/*
 * Declares the abstract binding for the section_my_site_ressort_item layout. It has no public view
 * fields, only the bindable vm. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout id, and bind looks up a binding for a view that
 * already exists. The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as the
 * component. The generated subclass implements setVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.sections.mysiteressort.MySiteRessortItemMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class SectionMySiteRessortItemBinding extends ViewDataBinding {

  /**
   * Holds the model last passed to setVm; getVm returns it and is null until a model is set.
   */
  @Bindable
  public MySiteRessortItemMvvm.ViewModel mVm;

  public SectionMySiteRessortItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MySiteRessortItemMvvm.ViewModel vm);

  @Nullable
  public MySiteRessortItemMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SectionMySiteRessortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the binding component, matching the other non-deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionMySiteRessortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionMySiteRessortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false gives the item its layout params without adding it
    // to the container, which a RecyclerView adapter needs.
    return ViewDataBinding.<SectionMySiteRessortItemBinding>inflateInternal(inflater, R.layout.section_my_site_ressort_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SectionMySiteRessortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout params.
    return ViewDataBinding.<SectionMySiteRessortItemBinding>inflateInternal(inflater, R.layout.section_my_site_ressort_item, null, false, component);
  }

  @NonNull
  public static SectionMySiteRessortItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static SectionMySiteRessortItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from section_my_site_ressort_item; the result may be
    // null.
    return (SectionMySiteRessortItemBinding) bind(component, view, R.layout.section_my_site_ressort_item);
  }
}
