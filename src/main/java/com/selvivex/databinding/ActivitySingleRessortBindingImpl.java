/*
 * Connects a SingleRessortMvvm.ViewModel to the single-ressort layout: vm.title feeds the text
 * view, vm.loading drives the swipe spinner, vm.error switches visibility between the error text
 * and the list, and vm.adapter fills the RecyclerView. The vm is the only observable, in slot 0.
 * onChangeVm maps its property ids to dirty bits, and executeBindings reads and applies only what
 * those bits select. A pull-to-refresh gesture comes back through _internalCallbackOnRefresh,
 * which calls vm.reload().
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.ressort.SingleRessortMvvm;
import com.selvivex.ui.sections.SectionAdapter;

import androidx.databinding.DataBindingComponent;

public class ActivitySingleRessortBindingImpl extends ActivitySingleRessortBinding implements com.selvivex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar sits at slot 5 and slots 0 to 4 hold the bound views, so mapBindings is
        // asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    public final com.selvivex.util.views.CustomFontTextView mboundView1;
    @NonNull
    public final com.selvivex.util.views.TextViewWithImages mboundView3;
    // listeners
    @Nullable
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback5;

    public ActivitySingleRessortBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivitySingleRessortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot, slot 0, used for the vm.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (com.selvivex.util.views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.selvivex.util.views.TextViewWithImages) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerview.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.selvivex.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind flag and lies in every mask checked below (0x13, 0x15,
                // 0x19, 0x11, 0x10), so the next pass writes every view and attaches the refresh
                // listener.
                mDirtyFlags = 0x10L;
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
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.ressort.SingleRessortMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable SingleRessortMvvm.ViewModel Vm) {
        // Moves the slot-0 registration to the new vm, so its property notifications reach
        // onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 lies in every mask except 0x10, so a new vm rebinds title, loading, error and
            // adapter but does not reattach the refresh listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.ressort.SingleRessortMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole vm changed. Per the flag map, BR.title, BR.loading and BR.error are title, loading and
     * error.
     */
    private boolean onChangeVm(com.selvivex.ui.ressort.SingleRessortMvvm.ViewModel Vm, int fieldId) {
        // Each property sets its own bit. Example: BR.loading sets 0x4, which matches only the
        // 0x15 mask among the writes, so executeBindings rereads isLoading and calls setRefreshing
        // while leaving title, error and adapter alone. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.error) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps changes made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvivex.ui.ressort.SingleRessortMvvm.ViewModel vm = mVm;
        SectionAdapter androidxDatabindingViewDataBindingSafeUnboxVmAdapter = null;
        java.lang.String vmTitle = null;
        boolean vmLoading = false;
        boolean vmError = false;
        boolean vmErrorNot = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.isLoading();
                }
            }
            // The error flag and its negation are derived together so the two visibility calls
            // below always get opposite values; with a null vm, mboundView3 gets false and
            // recyclerview gets true.
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.error
                    vmError = vm.isError();
                }
                    // read !vm.error
                    vmErrorNot = !vmError;
            }
            // The adapter is reread only for a new vm or a full rebind (mask 0x11), since no
            // adapter property id sets a flag.
            if ((dirtyFlags & 0x11L) != 0) {
                if (vm != null) {
                    // read vm.adapter
                    androidxDatabindingViewDataBindingSafeUnboxVmAdapter = vm.getAdapter();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // A null vm leaves vmTitle null, and null is passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView3, vmError);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.recyclerview, vmErrorNot);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.recyclerview.setAdapter(androidxDatabindingViewDataBindingSafeUnboxVmAdapter);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when 0x10 is set, which invalidateAll sets; setVm and property changes
            // never reach this line.
            this.swipeRefreshLayout.setOnRefreshListener(mCallback5);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null vm leaves vmLoading false, so the spinner is turned off.
            this.swipeRefreshLayout.setRefreshing(vmLoading);
        }
    }
    /**
     * mCallback5 calls this on each refresh gesture with source id 1; the only action is
     * vm.reload(), and a gesture before any vm is set does nothing.
     */
    public final void _internalCallbackOnRefresh(int sourceId)
    {
        // localize variables for thread safety
        com.selvivex.ui.ressort.SingleRessortMvvm.ViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.reload();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm.error
        flag 4 (0x10L): null
    flag mapping end*/
}
