/*
 * Concrete binding for activity_weather_location. The constructor maps the view tree into a
 * four-slot array using sViewsWithIds, passes slots 1 to 3 to the abstract parent, keeps slot 0 as
 * the root, and then marks the binding dirty. mDirtyFlags is the only mutable state. It is always
 * read and written under synchronized(this) and reported by hasPendingBindings. executeBindings
 * evaluates no expressions and only clears the flags.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.base.viewmodel.NoOpViewModel;

public class ActivityWeatherLocationBindingImpl extends ActivityWeatherLocationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the array built by mapBindings; slot 0 is left for the root
   * LinearLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  @NonNull
  private final LinearLayout layoutRoot;

  /**
   * Starts at -1, with every bit set, until the constructor's invalidateAll overwrites it with 2.
   * onChangeVm ORs in 0x1 when the vm field changes.
   */
  private long mDirtyFlags = -1L;

  public ActivityWeatherLocationBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the slot count: the root plus the three IDs registered in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityWeatherLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count, matching the single observed field handled in onFieldChange.
    super(bindingComponent, root, 1
        , (TabLayout) bindings[2]
        , (MaterialToolbar) bindings[1]
        , (ViewPager) bindings[3]
        );
    this.layoutRoot = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag tags the root view with this binding.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags non-zero, so hasPendingBindings returns true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable ID BR.vm goes to setVm. Any other ID returns false, so the caller learns it was
    // not applied.
    if (BR.vm == variableId) {
      setVm((NoOpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable NoOpViewModel Vm) {
    // Only stores the reference. It sets no dirty bit and requests no rebind, so
    // hasPendingBindings does not change here.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the vm, is handled; any other local field ID returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeVm((NoOpViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(NoOpViewModel Vm, int fieldId) {
    // Only fieldId 0 sets dirty bit 0x1 and reports true; any other field ID leaves the flags
    // unchanged and returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing to 0 makes hasPendingBindings return false until invalidateAll or onChangeVm sets
      // a bit again.
      mDirtyFlags = 0;
    }
  }
}
