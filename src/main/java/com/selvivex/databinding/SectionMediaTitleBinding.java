/*
 * Abstract binding type for the section_media_title layout. It exposes that layout's single
 * CustomFontTextView and the MediaTitleMvvm.ViewModel last given to setVm. Static factories
 * inflate the layout or bind an existing view. The short factories go through the deprecated ones,
 * which pass the layout id to ViewDataBinding to obtain the concrete binding.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.sections.media.title.MediaTitleMvvm;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingUtil;

public abstract class SectionMediaTitleBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView customFontTextView;

  /**
   * Assigned by the concrete setVm and returned by getVm; it is null until a vm is set.
   */
  public MediaTitleMvvm.ViewModel mVm;

  public SectionMediaTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView customFontTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customFontTextView = customFontTextView;
  }

  public abstract void setVm(@Nullable MediaTitleMvvm.ViewModel vm);

  @Nullable
  public MediaTitleMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SectionMediaTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads pass DataBindingUtil.getDefaultComponent() as the component. The deprecated ones take it from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionMediaTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionMediaTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionMediaTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<SectionMediaTitleBinding>inflateInternal(inflater, R.layout.section_media_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SectionMediaTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached for the caller to add.
    return ViewDataBinding.<SectionMediaTitleBinding>inflateInternal(inflater, R.layout.section_media_title, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SectionMediaTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from section_media_title; the cast assumes
    // that layout.
    return (SectionMediaTitleBinding)bind(component, view, R.layout.section_media_title);
  }
}
