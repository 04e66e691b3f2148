/*
 * Concrete toolbar binding. It maps four views with mapBindings, using a static table from child
 * IDs to slot numbers, and hands them to the superclass. One long of dirty flags records pending
 * work: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it. With
 * no variables or observed fields, a rebind only clears that flag.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 has every bit set, so a pending rebind is reported from construction; invalidateAll then
     * sets the flags to exactly 1.
     */
    private long mDirtyFlags = -1;

    public LayoutToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the app bar root in slot 0 and the three IDs of sViewsWithIds in slots 1 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The back icon comes from slot 2 and the toolbar from slot 1, as assigned in
        // sViewsWithIds, even though the superclass takes them in the other order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.selvivex.util.views.CustomFontTextView) bindings[3]
            );
        // Clears the app bar's tag, then setRootTag records this binding on the root view.
        this.appbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked on the same monitor as the writers, so the 64-bit flag is never read mid-update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

        @Override
        public void executeBindings() {
            // Clearing the flag is all a rebind does, so hasPendingBindings returns false
            // afterwards until the next invalidateAll.
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
                // Maps child IDs to their mapBindings slots; changing a number here changes which
                // cast in the constructor receives that view.
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.toolbar, 1);
                sViewsWithIds.put(R.id.iv_back, 2);
                sViewsWithIds.put(R.id.toolbar_title, 3);
            }
}
