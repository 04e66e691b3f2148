/*
 * Concrete binding for dialog_elronex_consent. The constructor maps the view tree into three slots
 * (slot 0 is the ConstraintLayout root, slots 1 and 2 are the TextViews), passes the TextViews to
 * the parent, and calls invalidateAll. mDirtyFlags is read and written under synchronized(this).
 * With no variables and no observed fields, setVariable, onFieldChange and executeBindings do no
 * binding work of their own.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;

public class DialogElronexConsentBindingImpl extends DialogElronexConsentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * View ID to slot index for mapBindings; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvConsentText, 1);
    sViewsWithIds.put(R.id.tvDataSecurity, 2);
  }

  @NonNull
  private final ConstraintLayout layoutRoot;

  /**
   * Starts at -1, which is non-zero, and the constructor's invalidateAll sets it to 1; only
   * executeBindings sets it back to 0.
   */
  private long mDirtyFlags = -1L;

  public DialogElronexConsentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root plus the two TextViews.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogElronexConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, since the layout observes no values.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.layoutRoot = (ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag tags the root view with this binding.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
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
    // Returns true for any variableId even though nothing is stored.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to evaluate, it only clears the flags, so hasPendingBindings returns false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
