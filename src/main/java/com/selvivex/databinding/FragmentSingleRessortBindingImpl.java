/*
 * Concrete binding for the fragment_single_ressort layout. It maps the inflated tree into five
 * slots, fills the inherited view fields from them, and tracks pending work in a dirty-flag word.
 * It stores no variables of its own. Its only observed field is the included toolbar binding:
 * changes there set a flag, and its bindings are run during executeBindings.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivex.R;
import com.selvivex.util.views.TextViewWithImages;

public class FragmentSingleRessortBindingImpl extends FragmentSingleRessortBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, which holds the layout_toolbar include in slot 1; the three ids below
    // map to slots 2 to 4, together filling the five-entry array from mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(
        0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
    sViewsWithIds.put(R.id.tv_error, 3);
    sViewsWithIds.put(R.id.recyclerview, 4);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1;
  public FragmentSingleRessortBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentSingleRessortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indexes must match the maps above: 1 toolbar, 0 coordinator, 4 list, 2 refresh layout,
    // 3 error text. The leading 1 is the local field count, with the toolbar binding as field 0.
    super(bindingComponent, root, 1
      , (LayoutToolbarBinding) bindings[1]
      , (CoordinatorLayout) bindings[0]
      , (RecyclerView) bindings[4]
      , (SwipeRefreshLayout) bindings[2]
      , (TextViewWithImages) bindings[3]
      );
    // Links the toolbar binding to this one as its container, so it is handled as part of this
    // binding.
    setContainedBinding(this.appbar);

    // Clears the tag on the root coordinator; setRootTag then stores this binding on the root so
    // it can be found from that view later.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, so any earlier 0x1 from a toolbar change is dropped.
            mDirtyFlags = 0x2L;
    }
    appbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are read under the lock and the toolbar's outside it; either one pending makes
    // this binding pending.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (appbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for every variable id.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included toolbar observes under the same lifecycle.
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
    // field id 0 means that all properties changed
    if (fieldId == 0) {
      synchronized(this) {
              // Example: after construction the flags are 0x2; a full toolbar change makes them
              // 0x3, and returning true asks for a rebind.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the toolbar's bindings run, so a change raised during that run
      // marks this binding dirty again.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(appbar);
  }
}
