/*
 * Concrete binding for layout_toolbar_blue that finds its views and tracks whether a rebind is
 * pending. A static table gives each child view id a slot. mapBindings fills an array with the
 * root in slot 0 and the children in their slots, and the private constructor casts those slots
 * into the base class fields. The layout binds no variables or expressions, so the dirty flag only
 * records that executeBindings has not run since the last invalidateAll.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public class LayoutToolbarBlueBindingImpl extends LayoutToolbarBlueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 3 hold toolbar, back icon and title. With the root in slot 0 the array needs
        // 4 entries, the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
    }

    public LayoutToolbarBlueBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarBlueBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order differs from parameter order: ivBack comes from slot 2 and toolbar from slot
        // 1.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[0], (ImageView) bindings[2], (Toolbar) bindings[1],
                (CustomFontTextView) bindings[3]);
        // Clears the root's layout tag, then setRootTag records this binding on the root before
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
        // Any variable id is reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, running bindings only clears the flag, so
            // hasPendingBindings stays false until invalidateAll sets it again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
