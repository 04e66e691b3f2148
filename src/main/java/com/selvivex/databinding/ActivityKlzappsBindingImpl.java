/*
 * Hands the view model's adapter to the RecyclerView of the layout. setVm registers the view model
 * in local slot 0, marks it dirty and asks for a rebind; a property change on that view model
 * marks the same bit. executeBindings takes and clears the flags and, if the vm bit or the initial
 * bit is set, reads the adapter and sets it on the list. Only the toolbar is found by id; the
 * coordinator layout and list are found through their binding tags.
 */
package com.selvivex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.klzapps.KlzAppsMvvm;

import androidx.databinding.DataBindingComponent;

public class ActivityKlzappsBindingImpl extends ActivityKlzappsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Toolbar goes to index 2; indices 0 and 1 hold the coordinator layout and RecyclerView.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public ActivityKlzappsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three entries: coordinator layout, RecyclerView, toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityKlzappsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the tags mapBindings used to find these two views.
        this.coordinatorLayout.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first executeBindings sets the adapter
                // even before a vm is set, giving the list a null adapter in that case.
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
            setVm((com.selvivex.ui.klzapps.KlzAppsMvvm.ViewModel) variable);
        }
        else {
            // Unknown ids leave state unchanged and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable KlzAppsMvvm.ViewModel Vm) {
        // Moves slot 0's listener to this view model; null removes it.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR.vm is the same vm id that setVariable checks.
        notifyPropertyChanged(BR.vm);
        // requestRebind schedules executeBindings rather than running it now, so several changes
        // in a row share one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.klzapps.KlzAppsMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.klzapps.KlzAppsMvvm.ViewModel Vm, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change during the pass leaves a bit for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvivex.ui.klzapps.KlzAppsMvvm.ViewModel Vm = mVm;
        com.selvivex.ui.klzapps.recyclerview.KlzAppsAdapter VmAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no vm the adapter stays null.
                if (Vm != null) {
                    // read vm.adapter
                    VmAdapter = Vm.getAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Either bit triggers the update; a null vm clears the list's adapter.
            this.recyclerview.setAdapter(VmAdapter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
