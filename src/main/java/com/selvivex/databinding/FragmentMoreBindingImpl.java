/*
 * Concrete binding for the "more" layout that tracks whether it or its included toolbar needs
 * rebinding. Construction maps the inflated views into a three-slot array using the static include
 * and id tables, hands the slots to the base class, registers the toolbar as a contained binding
 * and marks everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also reach the toolbar binding, so the two stay in step.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.selvivex.BR;
import com.selvivex.R;

public class FragmentMoreBindingImpl extends FragmentMoreBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bit 0 (0x1) marks a toolbar change and bit 1 (0x2) a full invalidation. It starts at -1, so
   * every bit is set until the first invalidateAll or executeBindings. Every read and write is
   * guarded by synchronized(this).
   */
  private long mDirtyFlags = -1L;
  private final CoordinatorLayout mboundView0;

  static {
    // Three slots: 0 is the root, 1 is the layout_toolbar include found under the root, and 2 is
    // the view whose id sViewsWithIds lists.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
          new String[] {"layout_toolbar"},
          new int[] {1},
          new int[] {R.layout.layout_toolbar});

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_preferences, 2);
  }

  public FragmentMoreBindingImpl(DataBindingComponent component, View view) {
    // mapBindings fills those three slots from the inflated view tree; the private constructor
    // then reads them by index.
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
  }
  private FragmentMoreBindingImpl(DataBindingComponent component, View view, Object[] bindingLocals) {
    // The 1 is the number of observed local fields. The toolbar binding is local field 0, which
    // matches the case in onFieldChange.
    super(component, view, 1
      , (LayoutToolbarBinding) bindingLocals[1]
      , (FragmentContainerView) bindingLocals[2]
    );
    setContainedBinding(this.appbar);

    this.mboundView0 = (CoordinatorLayout) bindingLocals[0];
     this.mboundView0.setTag(null);

    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags instead of ORing into them: a full invalidation supersedes any
        // single toolbar change.
        mDirtyFlags = 2L;
    }
    appbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending for this binding, so callers see one combined
    // state.
    if (appbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    appbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAppbar((LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAppbar(LayoutToolbarBinding Appbar, int fieldId) {
    // Only a change to all fields (BR._all) marks the toolbar dirty; any other field id leaves the
    // flags unchanged and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions of its own to evaluate, this binding clears its flags and then runs
      // the toolbar's pending bindings.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(appbar);
  }
  /* flag mapping
      flag 0 (0x1L): appbar
      flag 1 (0x2L): null
    flag mapping end*/
}
