/*
 * Fills in the horoscope detail binding by mapping the layout's views into slots and handing the
 * two text views up to the abstract parent. The constructor maps views through mapBindings, clears
 * the root view's tag, attaches this binding to the root and marks everything dirty. Because the
 * binding declares no variables and observes no fields, executeBindings only clears mDirtyFlags,
 * and hasPendingBindings reports true from invalidateAll until that happens.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public class ItemHoroscopeDetailBindingImpl extends ItemHoroscopeDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings: tvTitle goes to slot 1 and
     * tvDescription to slot 2, with slot 0 left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
    }
    /**
     * Nonzero means a rebind is pending; -1 sets every bit, so a new instance counts as dirty from
     * the start.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public ItemHoroscopeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHoroscopeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as the description and slot 1 as the title, matching the order in
        // sViewsWithIds; swapping them would place each text in the other's view. The 0 is the
        // count of observed fields.
        super(bindingComponent, root, 0, (CustomFontTextView) bindings[2], (CustomFontTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Every read and write of mDirtyFlags here happens under this object's lock, so a
        // concurrent executeBindings cannot interleave with the flag update.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which clears the flag set just above.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // No variables are held; the call stores nothing and reports true for every id.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, which fits the zero observed fields passed to the superclass constructor.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No variables or expressions exist, so clearing the dirty flags is all that binding
            // the views requires.
            this.mDirtyFlags = 0L;
        }
    }
}
