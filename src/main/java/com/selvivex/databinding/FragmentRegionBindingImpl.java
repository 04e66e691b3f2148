/*
 * Binds a RegionMvvm.ViewModel, and the RegionViewModel.State it returns, to the region screen.
 * The state's title, loading, error and empty flags drive the toolbar title, the refresh spinner,
 * the included no-internet view and the empty-region layout. The view model supplies the recycler
 * adapter, the app icon click and the pull-to-refresh reload. Two objects are observed: the view
 * model under local id 1 and its current state under id 0. executeBindings re-registers the state
 * on every pass, so observation follows whichever state object the view model returns. Change
 * callbacks set dirty bits, and executeBindings clears them and updates only the views whose masks
 * match.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.generated.callback.OnRefreshListener;
import com.selvivex.ui.error.NoInternetErrorHandler;
import com.selvivex.ui.region.RegionMvvm;
import com.selvivex.ui.region.RegionViewModel;
import com.selvivex.ui.sections.SectionAdapter;
import com.selvivex.util.BindingAdapters;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingComponent;

public class FragmentRegionBindingImpl extends FragmentRegionBinding implements OnRefreshListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The LinearLayout at index 4 includes view_no_internet, whose binding is
        // placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(4, 
            new String[] {"view_no_internet"},
            new int[] {7},
            new int[] {R.layout.view_no_internet});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is located by its id and placed in slot 8.
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    public final CoordinatorLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView4;
    /**
     * Receives the error flag, the view model as its handler, and this binding's lifecycle owner.
     */
    @Nullable
    public final ViewNoInternetBinding mboundView41;
    /**
     * Created on the first bind with a non-null view model and reused afterwards.
     */
    public RunnableImpl mVmOnAppIconClickedJavaLangRunnable;
    /**
     * Built once in the constructor with source id 1 and this binding as its listener. It is
     * attached to the swipe layout only under the full-refresh bit 0x40.
     */
    public final SwipeRefreshLayout.OnRefreshListener mCallback1;

    public FragmentRegionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentRegionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[3]
            , (CustomFontTextView) bindings[2]
            , (Toolbar) bindings[8]
            );
        this.appIcon.setTag(null);
        this.layoutNoRegion.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (ViewNoInternetBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView41);
        this.recyclerview.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tbTitle.setTag(null);
        setRootTag(root);
        // Must exist before the first executeBindings, which attaches it to swipeRefreshLayout.
        mCallback1 = new OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask below, so a full refresh rewrites all views, including the
                // refresh listener, which is set only under this bit.
                mDirtyFlags = 0x40L;
        }
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((RegionMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RegionMvvm.ViewModel Vm) {
        // Local id 1 routes this view model's change events to onChangeVm; id 0 is used for its
        // state object.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in every mask except the lone 0x40 check. A new view model therefore
            // rereads the state, adapter and click handler, while the refresh listener stays as it
            // is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((RegionViewModel.State) object, fieldId);
            case 1 :
                return onChangeVm((RegionMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(RegionViewModel.State VmState, int fieldId) {
        // Field id 0 marks the whole state dirty with 0x1. The named fields map to title 0x4,
        // loadingRegionData 0x8, errorLoadingRegionData 0x10 and emptyRegionData 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loadingRegionData) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.errorLoadingRegionData) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.emptyRegionData) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(RegionMvvm.ViewModel Vm, int fieldId) {
        // Only field id 0 sets a bit. Every other field id of the view model returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmStateEmptyRegionData = false;
        boolean vmStateLoadingRegionData = false;
        RegionMvvm.ViewModel vm = mVm;
        boolean vmStateErrorLoadingRegionData = false;
        String vmStateTitle = null;
        RunnableImpl vmOnAppIconClickedRunnable = null;
        SectionAdapter vmAdapter = null;
        RegionViewModel.State vmState = null;

        // 0x7f covers every bit, so any dirty bit rereads vm.state and registers it again under id
        // 0.
        if ((dirtyFlags & 0x7fL) != 0) {


                if (vm != null) {
                    // read vm.state
                    vmState = vm.getState();
                }
                updateRegistration(0, vmState);


                // Each state field is read only when its own bit, the state bit 0x1, the vm bit
                // 0x2 or the full bit 0x40 is set, and it keeps its default when the state is
                // null. Example: a loadingRegionData change sets 0x8, and 0x8 & 0x4b is nonzero,
                // so only that value is read and only setRefreshing runs below.
                if ((dirtyFlags & 0x63L) != 0 && vmState != null) {
                    // read vm.state.emptyRegionData
                    vmStateEmptyRegionData = vmState.getEmptyRegionData();
                }
                if ((dirtyFlags & 0x47L) != 0 && vmState != null) {
                    // read vm.state.title
                    vmStateTitle = vmState.getTitle();
                }
                if ((dirtyFlags & 0x4bL) != 0 && vmState != null) {
                    // read vm.state.loadingRegionData
                    vmStateLoadingRegionData = vmState.getLoadingRegionData();
                }
                if ((dirtyFlags & 0x53L) != 0 && vmState != null) {
                    // read vm.state.errorLoadingRegionData
                    vmStateErrorLoadingRegionData = vmState.getErrorLoadingRegionData();
                }
            // The click handler and adapter depend only on the view model itself, so changes to
            // state fields skip this block.
            if((dirtyFlags & 0x42L) != 0) {

                    if (vm != null) {
                        // the click runnable is reused across rebinds
                        if (mVmOnAppIconClickedJavaLangRunnable == null) {
                            mVmOnAppIconClickedJavaLangRunnable = new RunnableImpl();
                        }
                        vmOnAppIconClickedRunnable = mVmOnAppIconClickedJavaLangRunnable.setValue(vm);
                        // read vm.adapter
                        vmAdapter = vm.getAdapter();
                    }
            }
        }
        if ((dirtyFlags & 0x63L) != 0) {

            BindingAdapters.setVisibilityOnView(this.layoutNoRegion, vmStateEmptyRegionData);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            // The included view's visibility follows the error flag; with a null state the flag is
            // false.
            this.mboundView41.setIsVisible(vmStateErrorLoadingRegionData);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            BindingAdapters.setOnClickListener(this.appIcon, vmOnAppIconClickedRunnable);
            // The view model is handed to the included view as its handler, the same
            // NoInternetErrorHandler role that the refresh callback uses.
            this.mboundView41.setHandler(vm);
            this.recyclerview.setAdapter(vmAdapter);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // mCallback1 never changes and reads mVm when it fires, so it is attached only on a
            // full refresh and needs no update when the view model is replaced.
            this.swipeRefreshLayout.setOnRefreshListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            this.swipeRefreshLayout.setRefreshing(vmStateLoadingRegionData);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tbTitle, vmStateTitle);
        }
        executeBindingsOn(mboundView41);
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        boolean vmJavaLangObjectNull = false;
        NoInternetErrorHandler vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onReloadClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Wraps the view model so that an app icon click calls onAppIconClicked. setValue returns null
     * for a null value, and executeBindings calls it only with a non-null view model.
     */
    public static class RunnableImpl implements java.lang.Runnable{
        public RegionMvvm.ViewModel value;
        public RunnableImpl setValue(RegionMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onAppIconClicked();
        }
    }
}
