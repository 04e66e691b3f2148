/*
 * Concrete binding for the interests layout: finds the toolbar, tab layout and view pager by id,
 * keeps the root LinearLayout, and marks itself dirty once on creation. No view takes a value from
 * vm: setVm only stores the reference, and executeBindings just clears the flags, so a rebind
 * changes no view. onFieldChange still maps local slot 0 to the view model and sets a dirty bit
 * for any-property changes.
 */
package com.selvivex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.base.viewmodel.NoOpViewModel;

import androidx.databinding.DataBindingComponent;

public class ActivityInterestsBindingImpl extends ActivityInterestsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices 1, 2 and 3 for toolbar, tab layout and view pager are what the constructor's
        // casts rely on; index 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityInterestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityInterestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.selvivex.util.views.CustomFontTabLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no source; it only makes hasPendingBindings report true
                // until the first executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // BR.vm: binding id of the vm variable
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.base.viewmodel.NoOpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than vm.
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NoOpViewModel Vm) {
        // Only stores the view model; no listener is registered and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((NoOpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(NoOpViewModel Vm, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true lets the base class schedule a rebind, but since
                    // executeBindings only resets flags, nothing on screen changes.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is the whole pass, which makes hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
