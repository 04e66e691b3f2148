/*
 * Binds layout fragment_choose_interests_with_toolbar to a ChooseInterestsViewModel and switches a
 * FlowLayout and a progress bar by vm.loading, while the toolbar is only exposed. setVm sets bit
 * 0x1, a loading change sets 0x2, and invalidateAll sets 0x4. executeBindings reads and clears the
 * bits, and if any is set it rereads loading and gives that value to the progress bar and the
 * opposite to the FlowLayout.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.mysite.interests.choose.ChooseInterestsViewModel;

import androidx.databinding.DataBindingComponent;

public class FragmentChooseInterestsWithToolbarBindingImpl extends FragmentChooseInterestsWithToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the toolbar, which has an id but no expression, so it gets slot 3 apart from the bound
     * slots 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    public final android.widget.ProgressBar mboundView2;

    public FragmentChooseInterestsWithToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: root (0), FlowLayout (1), progress bar (2), toolbar (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentChooseInterestsWithToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, vm; FlowLayout and Toolbar go to parent fields.
        super(bindingComponent, root, 1
            , (org.apmem.tools.layouts.FlowLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tag that marked this view for binding; the toolbar has no such tag to clear.
        this.flowlayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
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
        // Only variable id BR.vm is accepted. Any other id returns false and changes nothing.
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
     * Field 0 sets 0x1 for the whole vm and field BR.loading sets 0x2 for vm.loading. Either bit passes
     * mask 0x7. Other field ids return false and set nothing.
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
