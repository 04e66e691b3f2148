/*
 * Abstract binding type for the section_media_item layout. It holds the MediaItemMvvm.ViewModel
 * last passed to setVm and offers static factories that inflate that layout or wrap an existing
 * view. The three short factories delegate to the deprecated ones, which pass the layout id to
 * ViewDataBinding, and ViewDataBinding builds the concrete binding.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.sections.media.item.MediaItemMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class SectionMediaItemBinding extends ViewDataBinding {
  /**
   * Assigned by the concrete setVm and returned by getVm; it is null until a vm is set.
   */
  public MediaItemMvvm.ViewModel mVm;

  public SectionMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MediaItemMvvm.ViewModel vm);

  @Nullable
  public MediaItemMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SectionMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads pass DataBindingUtil.getDefaultComponent() as the component. The deprecated overloads take it from the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionMediaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<SectionMediaItemBinding>inflateInternal(inflater, R.layout.section_media_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SectionMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned binding's root view itself.
    return ViewDataBinding.<SectionMediaItemBinding>inflateInternal(inflater, R.layout.section_media_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SectionMediaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from section_media_item; the cast assumes
    // the view came from that layout.
    return (SectionMediaItemBinding)bind(component, view, R.layout.section_media_item);
  }
}
