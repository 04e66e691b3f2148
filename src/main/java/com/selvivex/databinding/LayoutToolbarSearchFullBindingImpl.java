/*
 * Concrete binding for layout_toolbar_search_full that locates its five views by slot and tracks
 * whether a rebind is pending. A static table maps the toolbar, search layout, edit text and back
 * icon ids to slots 1 to 4. mapBindings places the root AppBarLayout in slot 0, and the private
 * constructor casts each slot into its base field. No variables or expressions are bound, so
 * executeBindings only resets the flag that invalidateAll sets.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selvivex.R;

public class LayoutToolbarSearchFullBindingImpl extends LayoutToolbarSearchFullBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four tagged children plus the root in slot 0 make the 5 entries passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.searchEditText, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
    }

    public LayoutToolbarSearchFullBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarSearchFullBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // ivBack comes from slot 4, search from slot 2, searchEditText from slot 3 and toolbar
        // from slot 1.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[0], (ImageView) bindings[4],
                (TextInputLayout) bindings[2], (TextInputEditText) bindings[3], (Toolbar) bindings[1]);
        // Removes the root's layout tag, then setRootTag records this binding on the root before
        // the first rebind is requested.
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
        // Any variable id is reported as set, though no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
