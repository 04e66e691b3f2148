/*
 * Abstract binding for the section_media layout. It exposes the horizontal RecyclerView from that
 * layout and the MediaItemSectionMvvm.ViewModel that a concrete subclass stores through setVm.
 * Static inflate and bind methods either build a new view tree or attach to an existing one
 * through ViewDataBinding, passing R.layout.section_media and casting the result to this type.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.R;
import com.selvivex.ui.sections.media.item.MediaItemSectionMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class SectionMediaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewHorizontal;

  /**
   * Holds the value last given to setVm; it stays null until a model is set, and getVm returns it
   * unchanged.
   */
  public MediaItemSectionMvvm.ViewModel mVm;

  public SectionMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewHorizontal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewHorizontal = recyclerviewHorizontal;
  }

  /**
   * Declared here so code that holds this base type can set the model without knowing the concrete
   * class.
   */
  public abstract void setVm(@Nullable MediaItemSectionMvvm.ViewModel vm);

  @Nullable
  public MediaItemSectionMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SectionMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.section_media; the cast depends on that layout producing a
    // SectionMediaBinding.
    return (SectionMediaBinding)inflateInternal(inflater, R.layout.section_media, root, attachToRoot, component);
  }

  @NonNull
  public static SectionMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root view to
    // a hierarchy.
    return (SectionMediaBinding)inflateInternal(inflater, R.layout.section_media, null, false, component);
  }

  public static SectionMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from section_media instead of inflating a new one.
    return (SectionMediaBinding)bind(component, view, R.layout.section_media);
  }
}
