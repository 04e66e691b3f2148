/*
 * Binds the help layout to a HelpMvvm.ViewModel: while the view model's isLoading flag is true the
 * ContentLoadingProgressBar shows and the RecyclerView is hidden, otherwise the reverse, and the
 * RecyclerView gets the view model's adapter. Setting vm, or a change on vm or on its isLoading
 * observable, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and updates only the views they touch. The view model is watched in local slot
 * 1 and isLoading in slot 0, and onFieldChange routes notifications by that slot.
 */
package com.selvivex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

public class ActivityHelpBindingImpl extends ActivityHelpBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is located by resource id; it lands at index 3 of the bindings array, while
     * indices 0 to 2 are the views found by their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar mboundView1;

    public ActivityHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4: the coordinator layout at 0, the progress bar at 1, the
        // RecyclerView at 2 and the toolbar at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for vm.isLoading, 1 for vm.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (androidx.core.widget.ContentLoadingProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerview.setTag(null);
        // Storing the binding on the root lets DataBindingUtil.getBinding on that view return this
        // instance.
        setRootTag(root);
        // Starts with every source marked dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both the 0x7 and 0x6 masks in executeBindings, so a full
                // invalidation sets both visibilities and the adapter.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, because executeBindings resets the field to 0 on every pass.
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
            setVm((com.selvivex.ui.help.HelpMvvm.ViewModel) variable);
        }
        else {
            // An unknown id changes nothing and returns false, so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selvivex.ui.help.HelpMvvm.ViewModel Vm) {
        // Moves the slot 1 listener from the previous view model to this one; passing null just
        // removes it.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 overlaps both masks, so a new vm refreshes the visibilities and the adapter.
            mDirtyFlags |= 0x2L;
        }
        // BR.vm is the same vm id that setVariable checks.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls in setVm and executeBindings.
                return onChangeVmIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm((com.selvivex.ui.help.HelpMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside the 0x6 mask, so a loading change only updates visibility and
                    // leaves the adapter in place.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a specific property id are ignored; only the all-properties id 0 marks dirty.
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.help.HelpMvvm.ViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Any change notified on the view model is treated like a new vm, so the
                    // adapter is read again as well.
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
            // Taking and clearing the flags under the lock means a change arriving while views are
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsLoading = false;
        androidx.databinding.ObservableBoolean VmIsLoading = null;
        com.selvivex.ui.help.HelpMvvm.ViewModel Vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsLoading1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingViewGONE = 0;
        com.selvivex.ui.help.recyclerview.HelpItemAdapter VmAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Vm != null) {
                    // read vm.isLoading
                    VmIsLoading = Vm.isLoading();
                }
                // Called on every pass, including when vm is null, so the slot 0 listener follows
                // the current view model's isLoading object.
                updateRegistration(0, VmIsLoading);


                // With no vm or no isLoading object the flag stays false, which shows the list and
                // hides the progress bar.
                if (VmIsLoading != null) {
                    // read vm.isLoading.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmIsLoading = VmIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // The two visibilities are always opposite: isLoading true gives VISIBLE for the
                // progress bar and GONE for the list; false gives GONE and VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxVmIsLoading1 = androidxDatabindingViewDataBindingSafeUnboxVmIsLoading;
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmIsLoading1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read vm.isLoading() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsLoading1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !vm.isLoading() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsLoading1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The adapter is read only when vm changed or everything was invalidated, not on an
        // isLoading change alone.
        if ((dirtyFlags & 0x6L) != 0) {



                if (Vm != null) {
                    // read vm.adapter
                    VmAdapter = Vm.getAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingViewVISIBLEViewGONE);
            this.recyclerview.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null vm sets a null adapter, which detaches any previous one from the list.
            this.recyclerview.setAdapter(VmAdapter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isLoading
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.isLoading() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.isLoading() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): !vm.isLoading() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !vm.isLoading() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
