/*
 * Binds layout fragment_choose_interests to a ChooseInterestsViewModel, switching between a
 * FlowLayout and a progress bar by vm.loading. setVm sets bit 0x1, a loading change sets 0x2, and
 * invalidateAll sets 0x4; each one leads to a rebind. executeBindings takes the bits and, if any
 * is set, reads loading and gives its value to the progress bar and the opposite value to the
 * FlowLayout.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.ui.mysite.interests.choose.ChooseInterestsViewModel;

import androidx.databinding.DataBindingComponent;

public class FragmentChooseInterestsBindingImpl extends FragmentChooseInterestsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id alone, so there is no id map.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ScrollView mboundView0;
    public final android.widget.ProgressBar mboundView2;

    public FragmentChooseInterestsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: root scroll view (0), FlowLayout (1), progress bar (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentChooseInterestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, vm; the FlowLayout goes to the parent field.
        super(bindingComponent, root, 1
            , (org.apmem.tools.layouts.FlowLayout) bindings[1]
            );
        // Clears the tag that marked this view for binding; the same is done for each view below.
        this.flowlayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Replaces the all-ones start value with 0x4, so the first pass sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes mask 0x7, so the next pass rereads loading.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.vm is accepted. Other ids return false.
        if (BR.vm == variableId) {
            setVm((ChooseInterestsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(ChooseInterestsViewModel Vm) {
        // Registers vm as local field 0 so its notifications reach onFieldChange, then sets 0x1,
        // which passes mask 0x7.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ChooseInterestsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets 0x1 for the whole vm and field BR.loading sets 0x2 for vm.loading. Both bits fall in
     * mask 0x7, so either one rereads loading. Other ids return false.
     */
    private boolean onChangeVm(ChooseInterestsViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps a change made during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseInterestsViewModel vm = mVm;
        boolean vmLoading = false;
        boolean vmNotLoading = false;

        // With a null vm, loading stays false, so the progress bar gets false and the FlowLayout
        // true.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.loading
                vmLoading = vm.getLoading();
            }
            // read !vm.loading
            vmNotLoading = !vmLoading;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: loading true gives false to the FlowLayout and true to the progress bar.
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.flowlayout, vmNotLoading);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView2, vmLoading);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.loading
        flag 2 (0x4L): null
    flag mapping end*/
}
