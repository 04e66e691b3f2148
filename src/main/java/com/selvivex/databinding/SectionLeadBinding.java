/*
 * Abstract binding for the section_lead layout. It holds the LeadMvvm.ViewModel that a subclass's
 * setVm stores, and offers static factories that either inflate the layout or attach to an
 * existing view. Each factory casts the result of ViewDataBinding's inflateInternal or bind to
 * this type.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.sections.lead.LeadMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class SectionLeadBinding extends ViewDataBinding {
  /**
   * Set by the concrete setVm, returned by getVm, and read by the subclass's executeBindings.
   */
  public LeadMvvm.ViewModel mVm;

  public SectionLeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable LeadMvvm.ViewModel vm);

  @Nullable
  public LeadMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SectionLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads forward with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.section_lead; the cast depends on that layout producing a
    // SectionLeadBinding.
    return (SectionLeadBinding)inflateInternal(inflater, R.layout.section_lead, root, attachToRoot, component);
  }

  @NonNull
  public static SectionLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root view to
    // a hierarchy.
    return (SectionLeadBinding)inflateInternal(inflater, R.layout.section_lead, null, false, component);
  }

  public static SectionLeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionLeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from section_lead instead of inflating a new
    // one.
    return (SectionLeadBinding)bind(component, view, R.layout.section_lead);
  }
}
