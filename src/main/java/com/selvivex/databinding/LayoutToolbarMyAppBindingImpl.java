/*
 * Concrete binding for layout_toolbar_my_app that finds its views by slot and tracks a
 * pending-rebind flag. A static table maps the toolbar and tab layout ids to slots 1 and 2.
 * mapBindings returns an array with the root AppBarLayout in slot 0, and the private constructor
 * casts the slots into the base fields. No variables or expressions are bound, so executeBindings
 * only clears the flag that invalidateAll sets.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.selvivex.R;

public class LayoutToolbarMyAppBindingImpl extends LayoutToolbarMyAppBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts as all bits set, then the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Two tagged children plus the root in slot 0 make the 3 entries passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tlMyApp, 2);
    }

    public LayoutToolbarMyAppBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarMyAppBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // tlMyApp is read from slot 2 and toolbar from slot 1, the reverse of their parameter
        // order.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[0], (TabLayout) bindings[2],
                (MaterialToolbar) bindings[1]);
        // Removes the root's layout tag, then setRootTag stores this binding on the root so later
        // binds can find it.
        this.appbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag here makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
