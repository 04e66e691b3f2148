/*
 * Concrete archive toolbar binding. The constructor collects the five views through mapBindings,
 * using a static table that maps child IDs to slots, and passes them to the superclass. A single
 * long of dirty flags tracks whether a rebind is pending: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it. No variables or observed
 * fields are handled, so a rebind amounts to clearing the flag.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;

public class LayoutToolbarArchiveBindingImpl extends LayoutToolbarArchiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, all bits set, so the binding reports pending work from the start; the
     * constructor's invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1;

    public LayoutToolbarArchiveBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root app bar and 1 to 4 as assigned in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarArchiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows sViewsWithIds, not the field order: the back icon is slot 2 and the
        // toolbar slot 1, so the casts pick them out crosswise.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.selvivex.util.views.CustomFontTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the app bar's view tag, then setRootTag records this binding on the root view.
        this.appbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized with hasPendingBindings and executeBindings so the 64-bit flag is never
        // read mid-update.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

        @Override
        public void executeBindings() {
            synchronized(this) {
                // Only clears the flag, so hasPendingBindings reports false until the next
                // invalidateAll; the views keep their inflated state.
                mDirtyFlags = 0;
            }
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, consistent with the zero local field count passed to the
        // superclass.
        return false;
    }

    static {
                // Keys are child view IDs and values their slots in the mapBindings array; the
                // root is absent from the table because it takes slot 0.
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.toolbar, 1);
                sViewsWithIds.put(R.id.iv_back, 2);
                sViewsWithIds.put(R.id.toolbar_title, 3);
                sViewsWithIds.put(R.id.tv_selection, 4);
            }
}
