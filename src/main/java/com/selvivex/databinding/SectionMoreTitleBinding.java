/*
 * Abstract binding type for the section_more_title layout. It holds the MoreTitleMvvm.ViewModel
 * last passed to setVm and offers static factories that inflate that layout or wrap an existing
 * view. The short factories delegate to the deprecated ones, which pass the layout id to
 * ViewDataBinding to obtain the concrete binding.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.sections.more.title.MoreTitleMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class SectionMoreTitleBinding extends ViewDataBinding {
  /**
   * Assigned by the concrete setVm and returned by getVm; it is null until a vm is set.
   */
  public MoreTitleMvvm.ViewModel mVm;

  public SectionMoreTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MoreTitleMvvm.ViewModel vm);

  @Nullable
  public MoreTitleMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SectionMoreTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads pass DataBindingUtil.getDefaultComponent() as the component. The deprecated ones take it from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionMoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionMoreTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionMoreTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<SectionMoreTitleBinding>inflateInternal(inflater, R.layout.section_more_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SectionMoreTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached for the caller to add.
    return ViewDataBinding.<SectionMoreTitleBinding>inflateInternal(inflater, R.layout.section_more_title, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SectionMoreTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from section_more_title; the cast assumes
    // that layout.
    return (SectionMoreTitleBinding)bind(component, view, R.layout.section_more_title);
  }
}
