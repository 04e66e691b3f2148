/*
 * Declares the abstract binding for the section_my_site_ressort layout, exposing its horizontal
 * RecyclerView and the bindable vm. Callers get an instance through the static inflate or bind
 * overloads, and every overload ends in ViewDataBinding.inflateInternal or bind with this layout
 * id. The generated subclass supplies setVm, which is the only place mVm is written.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.R;
import com.selvivex.ui.sections.mysiteressort.MySiteRessortSectionMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class SectionMySiteRessortBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewHorizontal;

  /**
   * Holds the last model given to setVm; getVm returns it, and it stays null until a model is set.
   */
  @Bindable
  public MySiteRessortSectionMvvm.ViewModel mVm;

  public SectionMySiteRessortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewHorizontal) {
    super(_bindingComponent, _root, _localFieldCount);
    // The RecyclerView is found by the subclass from the mapped views and passed in, so it is
    // fixed for the binding's lifetime.
    this.recyclerviewHorizontal = recyclerviewHorizontal;
  }

  public abstract void setVm(@Nullable MySiteRessortSectionMvvm.ViewModel vm);

  @Nullable
  public MySiteRessortSectionMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SectionMySiteRessortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the binding component, the same value every non-deprecated overload uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionMySiteRessortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionMySiteRessortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater; when attachToRoot is false a non-null
    // root supplies only the layout params.
    return ViewDataBinding.<SectionMySiteRessortBinding>inflateInternal(inflater, R.layout.section_my_site_ressort, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SectionMySiteRessortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent and no layout
    // params from a container.
    return ViewDataBinding.<SectionMySiteRessortBinding>inflateInternal(inflater, R.layout.section_my_site_ressort, null, false, component);
  }

  @NonNull
  public static SectionMySiteRessortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static SectionMySiteRessortBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout; the result is cast to this type and may
    // be null, as the annotation says.
    return (SectionMySiteRessortBinding) bind(component, view, R.layout.section_my_site_ressort);
  }
}
