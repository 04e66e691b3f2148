/*
 * Concrete binding for layout_toolbar_personalization that finds its views by slot and tracks a
 * pending-rebind flag. A static table maps the toolbar and tab layout ids to slots 1 and 2.
 * mapBindings returns them with the root AppBarLayout in slot 0, and the private constructor casts
 * each slot into its field. The layout has no variables or expressions, so executeBindings only
 * clears the flag set by invalidateAll.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.selvivex.R;

public class LayoutToolbarPersonalizationBindingImpl extends LayoutToolbarPersonalizationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 plus the root in slot 0 give the 3 entries passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
    }

    public LayoutToolbarPersonalizationBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarPersonalizationBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // tabLayout is taken from slot 2 and toolbar from slot 1.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[0], (TabLayout) bindings[2],
                (MaterialToolbar) bindings[1]);
        // Clears the root's layout tag, then setRootTag stores this binding on the root ahead of
        // the first rebind.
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
        // Every variable id is answered with true, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
