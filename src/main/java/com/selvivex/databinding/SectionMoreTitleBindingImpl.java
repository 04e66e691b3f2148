/*
 * Binds a layout whose root is a single CustomFontTextView to a MoreTitleMvvm.ViewModel. The
 * constructor maps that one view, clears its tag and calls invalidateAll, which marks the binding
 * dirty and schedules a rebind. setVm only stores the model in mVm, and executeBindings only
 * clears the dirty flags, so nothing from the model is written to the view. onFieldChange and
 * onChangeVm set the dirty bit when local field 0 reports a whole-object change.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.ui.sections.more.title.MoreTitleMvvm;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingComponent;

public class SectionMoreTitleBindingImpl extends SectionMoreTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final CustomFontTextView mboundView0;
    /**
     * Starts as -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public SectionMoreTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SectionMoreTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (CustomFontTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 is the vm-changed bit; any non-zero value
                // makes hasPendingBindings return true.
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
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The base is built with one local field, so id 0 is the only slot that can report a
        // change; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MoreTitleMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MoreTitleMvvm.ViewModel Vm, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets the dirty bit; a change to a single
        // property returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MoreTitleMvvm.ViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the only variable id accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BR.vm == variableId) {
            setVm((MoreTitleMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Dropping every pending bit here ends the rebind; mboundView0 keeps whatever text the
            // layout gave it.
            mDirtyFlags = 0;
        }
    }
}
