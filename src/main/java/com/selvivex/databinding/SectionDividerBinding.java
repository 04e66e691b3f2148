/*
 * Abstract binding for the section_divider layout, with a NoOpViewModel as its only variable. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those deprecated overloads inflate or bind with R.layout.section_divider and cast the
 * result to this type. The subclass decides what setVm does, and getVm returns whatever is stored
 * in mVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;

import androidx.databinding.DataBindingUtil;

public abstract class SectionDividerBinding extends ViewDataBinding {
    @NonNull
    public static SectionDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component parameter all pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SectionDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument deprecated
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static SectionDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates section_divider and returns its binding; the cast relies on
        // that layout mapping to this class.
        return (SectionDividerBinding)ViewDataBinding.<SectionDividerBinding>inflateInternal(inflater, R.layout.section_divider, root, attachToRoot, bindingComponent);
    }

    @Nullable
    @Deprecated
    public static SectionDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view is returned detached and the caller
        // adds it to a hierarchy.
        return (SectionDividerBinding)ViewDataBinding.<SectionDividerBinding>inflateInternal(inflater, R.layout.section_divider, null, false, bindingComponent);
    }

    @NonNull
    public static SectionDividerBinding bind(@NonNull View view) {
        // For a view that is already inflated from section_divider, rather than inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static SectionDividerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for the given view by the section_divider layout id.
        return (SectionDividerBinding)bind(bindingComponent, view, R.layout.section_divider);
    }
  /**
   * The subclass decides whether setting the model registers an observer or requests a rebind.
   */
  public abstract void setVm(@Nullable com.selvivex.ui.base.viewmodel.NoOpViewModel vm);

  @Nullable
  public com.selvivex.ui.base.viewmodel.NoOpViewModel getVm() {
    // Returns the last value stored in mVm, which is null until setVm stores one.
    return mVm;
  }

  /**
   * _localFieldCount is the number of observable slots the subclass uses.
   */
  public SectionDividerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Written by the subclass's setVm and read by getVm.
   */
  @Nullable
  public com.selvivex.ui.base.viewmodel.NoOpViewModel mVm;
}
