/*
 * Binds the my-site fragment layout to a MySiteMvvm view model. Changes that setVm and
 * onFieldChange report set bits in mDirtyFlags and ask for a rebind. executeBindings then takes
 * those bits, clears them and pushes only the affected view model values into the views. Bit 0x1
 * covers a new view model or its field 0, 0x2 covers the loading field and 0x4 a full
 * invalidation. The included no-internet layout has its own binding, which is invalidated, given
 * the lifecycle owner and executed together with this one. A pull-to-refresh gesture goes through
 * mCallback3 to the view model's reload action.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

public class FragmentMySiteBindingImpl extends FragmentMySiteBinding implements com.selvivex.generated.callback.OnRefreshListener.Listener {

    /**
     * Describes the 10-slot array that mapBindings fills: slot 5 (the LinearLayout) hosts the
     * included view_no_internet layout, whose binding lands in slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(5, 
            new String[] {"view_no_internet"},
            new int[] {8},
            new int[] {R.layout.view_no_internet});
        // The toolbar has an id but no binding expression, so it is mapped to slot 9 only so that
        // it can be handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
    }
    // views
    public final CoordinatorLayout mboundView0;
    public final com.selvivex.util.views.CustomFontTextView mboundView2;
    public final android.widget.LinearLayout mboundView5;
    public final ViewNoInternetBinding mboundView51;
    // variables
    public RunnableImpl mVmOnAppIconClickedJavaLangRunnable;
    public RunnableImpl1 mVmOnEditClickJavaLangRunnable;
    // listeners
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback3;

    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentMySiteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns an array indexed as sIncludes and
        // sViewsWithIds describe; the three-argument constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentMySiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and only the view model uses one (slot 0 in
        // updateRegistration).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        this.appIcon.setTag(null);
        this.icEdit.setTag(null);
        this.layoutNone.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.selvivex.util.views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (ViewNoInternetBinding) bindings[8];
        // Links the included binding as a child of this one.
        setContainedBinding(this.mboundView51);
        this.recyclerview.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.selvivex.generated.callback.OnRefreshListener(this, 1);
        // Marks everything dirty so that the first executeBindings sets every view, including the
        // refresh listener, which is bound only under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone passes every mask that
                // executeBindings tests (0x7, 0x5 and 0x4).
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the included one still has dirty bits.
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm is the id of the vm variable. Any other id is reported back as not handled.
        if (BR.vm == variableId) {
            // A value that is not a MySiteMvvm.ViewModel fails this cast with a
            // ClassCastException.
            setVm((com.selvivex.ui.mysite.MySiteMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.selvivex.ui.mysite.MySiteMvvm.ViewModel Vm) {
        // Moves the slot-0 change observer to the new view model, so its later notifications
        // arrive in onFieldChange with localFieldId 0; a null Vm leaves nothing observed.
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one this class registers, so any other local id returns
                // false.
                return onChangeVm((com.selvivex.ui.mysite.MySiteMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.mysite.MySiteMvvm.ViewModel Vm, int fieldId) {
        // Field id 0 is the notification for all properties, so it dirties everything that depends
        // on vm, the same as a new vm. BR.loading sets only 0x2, which reaches nothing but the
        // refresh indicator.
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change notified while the views are
        // being updated sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvivex.ui.mysite.MySiteMvvm.ViewModel vm = mVm;
        boolean vmHasInternet = false;
        boolean notVmHasInternet = false;
        boolean vmIsLoading = false;
        java.lang.String vmToolbarTitle = null;
        java.lang.Runnable vmOnAppIconClickedJavaLangRunnable = null;
        java.lang.Runnable vmOnEditClickJavaLangRunnable = null;
        com.selvivex.ui.sections.SectionAdapter vmAdapter = null;
        boolean vmHasItems = false;
        boolean notVmHasItems = false;
        boolean notVmHasItemsWithInternet = false;

        // Example: when only loading changed, dirtyFlags is 0x2. This block reads isLoading, the
        // 0x5 block is skipped, and only setRefreshing runs.
        if ((dirtyFlags & 0x7L) != 0) {
                // When vm is null the locals keep their defaults. The title and adapter are
                // cleared and the click listeners are set to null. notVmHasInternet becomes true,
                // so the no-internet view shows, and notVmHasItemsWithInternet becomes true &&
                // false, so the empty view stays hidden.
                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (vm != null) {
                        // read vm::onAppIconClicked
                        vmOnAppIconClickedJavaLangRunnable = (((mVmOnAppIconClickedJavaLangRunnable == null) ? (mVmOnAppIconClickedJavaLangRunnable = new RunnableImpl()) : mVmOnAppIconClickedJavaLangRunnable).setValue(vm));
                        // read vm.hasItems
                        vmHasItems = vm.getHasItems();
                        // read vm.hasInternet
                        vmHasInternet = vm.getHasInternet();
                        // read vm::onEditClick
                        vmOnEditClickJavaLangRunnable = (((mVmOnEditClickJavaLangRunnable == null) ? (mVmOnEditClickJavaLangRunnable = new RunnableImpl1()) : mVmOnEditClickJavaLangRunnable).setValue(vm));
                        // read vm.adapter
                        vmAdapter = vm.getAdapter();
                        // read vm.toolbarTitle
                        vmToolbarTitle = vm.toolbarTitle();
                    }
                    // read !vm.hasItems
                    notVmHasItems = !vmHasItems;
                    // read !vm.hasInternet
                    notVmHasInternet = !vmHasInternet;
                    if ((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= notVmHasItems ? 0x10L : 0x8L;
                    }
                    // the empty view is only shown while online
                    notVmHasItemsWithInternet = notVmHasItems && vmHasInternet;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.selvivex.util.BindingAdapters.setOnClickListener(this.appIcon, vmOnAppIconClickedJavaLangRunnable);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.icEdit, vmOnEditClickJavaLangRunnable);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.layoutNone, notVmHasItemsWithInternet);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmToolbarTitle);
            // The included view gets the same view model as its handler, so its actions reach the
            // same object.
            this.mboundView51.setHandler(vm);
            this.mboundView51.setIsVisible(notVmHasInternet);
            this.recyclerview.setAdapter(vmAdapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback3 never changes, so it is bound only on a full invalidation (0x4).
            this.swipeRefreshLayout.setOnRefreshListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.swipeRefreshLayout.setRefreshing(vmIsLoading);
        }
        // Runs the included binding's pending updates after setHandler and setIsVisible have
        // marked it dirty in this pass.
        executeBindingsOn(mboundView51);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        com.selvivex.ui.mysite.MySiteMvvm.ViewModel vm = mVm;
        // vm.onReloadClick()
        boolean vmJavaLangObjectNull = false;
        // mVm was read once into a local, so the null check and the call act on the same object
        // even if setVm runs in between.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onReloadClick();
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        public com.selvivex.ui.mysite.MySiteMvvm.ViewModel value;
        public RunnableImpl setValue(com.selvivex.ui.mysite.MySiteMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onAppIconClicked();
        }
    }
    /**
     * Same pattern as RunnableImpl, for vm.onEditClick.
     */
    public static class RunnableImpl1 implements Runnable {
        public com.selvivex.ui.mysite.MySiteMvvm.ViewModel value;
        public RunnableImpl1 setValue(com.selvivex.ui.mysite.MySiteMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onEditClick();
        }
    }
}
