/*
 * Concrete binding for layout_toolbar_news that locates its views by slot and tracks whether a
 * rebind is pending. A static table maps the toolbar, logo and tab ids to slots 1 to 3.
 * mapBindings places the root AppBarLayout in slot 0, and the private constructor casts each slot
 * into the matching base field. No variables or expressions are bound, so executeBindings only
 * resets the flag set by invalidateAll.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.selvivex.R;

public class LayoutToolbarNewsBindingImpl extends LayoutToolbarNewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three tagged children plus the root in slot 0 give the 4 entries passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tlNews, 3);
    }

    public LayoutToolbarNewsBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarNewsBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // ivLogo comes from slot 2, tlNews from slot 3 and toolbar from slot 1.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[0], (ShapeableImageView) bindings[2],
                (TabLayout) bindings[3], (MaterialToolbar) bindings[1]);
        // Drops the root's layout tag, then setRootTag records this binding on the root before the
        // first rebind is requested.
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
        // Reports every variable id as set while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
