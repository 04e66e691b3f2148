/*
 * Connects a PushPreferenceMvvm.ViewModel to the push preference layout: the RecyclerView receives
 * vm.adapter and the ProgressBar's visibility follows vm.state.loading. Two observables are
 * registered, the vm in slot 1 and its state in slot 0, and onFieldChange turns their
 * notifications into dirty bits. setVm and these callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock and writes only the values whose
 * bits are set.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.push.PushPreferenceMvvm;

import androidx.databinding.DataBindingComponent;

public class ActivityPushpreferenceBindingImpl extends ActivityPushpreferenceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the toolbar needs an id entry; the other views sit at fixed slots 0 to 2, and with
        // the toolbar at 3, mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar mboundView2;

    public ActivityPushpreferenceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityPushpreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots: slot 0 for vm.state and slot 1 for vm, matching the updateRegistration
        // calls below.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind flag; it lies in both the 0xf and 0xa masks, so the next
                // pass sets the ProgressBar's visibility and the adapter.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.vm is the id of the vm variable; setVm uses it again in notifyPropertyChanged.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.push.PushPreferenceMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable PushPreferenceMvvm.ViewModel Vm) {
        // Moves the slot-1 registration to the new vm before storing it, so later notifications
        // from this vm reach onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 lies in both masks (0xf and 0xa), so a new vm refreshes the progress visibility
            // and the adapter together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((com.selvivex.ui.push.PushState) object, fieldId);
            case 1 :
                return onChangeVm((com.selvivex.ui.push.PushPreferenceMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole state object changed. Per the flag map, BR.loading is its loading
     * property.
     */
    private boolean onChangeVmState(com.selvivex.ui.push.PushState VmState, int fieldId) {
        // A whole-state change sets 0x1 and a loading change sets 0x4; both fall only in the 0xf
        // mask (0x1 & 0xa and 0x4 & 0xa are 0), so they update the ProgressBar but leave the
        // adapter alone. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.push.PushPreferenceMvvm.ViewModel Vm, int fieldId) {
        // Only a whole-vm notification sets a flag; any other property id on the vm returns false
        // and triggers no rebind.
        if (fieldId == 0) {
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
            // Copying and zeroing the flags in one locked step means changes that arrive during
            // this pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvivex.ui.push.PushPreferenceMvvm.ViewModel vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmStateLoading = false;
        androidx.recyclerview.widget.RecyclerView.Adapter vmAdapter = null;
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xfL) != 0) {
                com.selvivex.ui.push.PushState vmState = null;
                if (vm != null) {
                    // read vm.state
                    vmState = vm.getState();
                }
                // Re-registers slot 0 with the current state on every pass, so the listener
                // follows whichever state object the vm now returns; a null vm or state leaves
                // loading false.
                updateRegistration(0, vmState);


                if (vmState != null) {
                    // read vm.state.loading
                    androidxDatabindingViewDataBindingSafeUnboxVmStateLoading = vmState.getLoading();
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (vm != null) {
                    // read vm.adapter
                    vmAdapter = vm.getAdapter();
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: only loading changed, dirty is 0x4; 0x4 & 0xf is nonzero, so visibility is
            // set here, while 0x4 & 0xa is 0, so the adapter below is skipped.
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmStateLoading);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null vm passes a null adapter to the RecyclerView.
            this.recyclerview.setAdapter(vmAdapter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.state
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.state.loading
        flag 3 (0x8L): null
    flag mapping end*/
}
