/*
 * Concrete binding for the divider layout, whose only view is the root View. It binds no
 * expressions. setVm only stores the model: it registers no observer, sets no dirty bit and
 * requests no rebind. Dirty bits come from invalidateAll and from slot-0 changes, and
 * executeBindings clears them without touching the view.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class SectionDividerBindingImpl extends SectionDividerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root is the only view and no view is looked up by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.view.View mboundView0;

    // long that holds dirty flags of values read
    public long mDirtyFlags = -1;

    public SectionDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single view, the root, lands at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SectionDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 1, so hasPendingBindings returns true until the first executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The -1 initial value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.vm is the binding variable id of "vm"
        if (BR.vm == variableId) {
            // A value of another type throws ClassCastException from this cast. Null is accepted.
            setVm((com.selvivex.ui.base.viewmodel.NoOpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.base.viewmodel.NoOpViewModel vm) {
        // Only stores the model: no updateRegistration, no dirty bit and no requestRebind, so a
        // new model causes no binding pass.
        this.mVm = vm;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is flag 1, the flag for a full rebind.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot; other ids return false.
                return onChangeVm((com.selvivex.ui.base.viewmodel.NoOpViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(com.selvivex.ui.base.viewmodel.NoOpViewModel VmObj, int fieldId) {
        // field id 0 stands for a change of the whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0, which executeBindings clears without reading any value.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound here, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
