/*
 * Abstract binding type for the section_more layout. It holds the MoreMvvm.ViewModel last passed
 * to setVm and offers static factories that inflate the layout or wrap an existing view. The short
 * factories delegate to the deprecated ones, which hand the layout id to ViewDataBinding to build
 * the concrete binding.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.sections.more.item.MoreMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class SectionMoreBinding extends ViewDataBinding {
  /**
   * Assigned by the concrete setVm and returned by getVm; it is null until a vm is set.
   */
  public MoreMvvm.ViewModel mVm;

  public SectionMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MoreMvvm.ViewModel vm);

  @Nullable
  public MoreMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SectionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads pass DataBindingUtil.getDefaultComponent() as the component. The deprecated ones take it from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<SectionMoreBinding>inflateInternal(inflater, R.layout.section_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SectionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<SectionMoreBinding>inflateInternal(inflater, R.layout.section_more, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SectionMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from section_more; the cast assumes that
    // layout.
    return (SectionMoreBinding)bind(component, view, R.layout.section_more);
  }
}
