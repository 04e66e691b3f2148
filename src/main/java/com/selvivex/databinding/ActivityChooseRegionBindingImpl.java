/*
 * Binds a region-choosing screen to a ChooseRegionMvvm.ViewModel. It drives a location icon image
 * and its click handler, and it flips the visibility of a content layout and a progress bar on the
 * model's loading flag. setVm and the observed model's change callbacks OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the instance lock
 * and pushes only the affected values into the views. Bit 0x1 covers the model, 0x2 its loading
 * field, and 0x4 a full refresh.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

public class ActivityChooseRegionBindingImpl extends ActivityChooseRegionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 4 to 7 hold views reached
     * by id; slots 0 to 3 hold the bound views kept as the mboundView fields below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.info_text, 5);
        sViewsWithIds.put(R.id.image_ktn, 6);
        sViewsWithIds.put(R.id.image_stmk, 7);
    }

    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    public final android.widget.ImageView mboundView1;
    public final android.widget.LinearLayout mboundView2;
    public final android.widget.ProgressBar mboundView3;
    // listeners
    public ActivityChooseRegionBindingImpl.RunnableImpl mVmOnLocationIconClickedJavaLangRunnable;

    public ActivityChooseRegionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots in total: 0 to 3 for the bound views and 4 to 7 for the id entries in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityChooseRegionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the view model that setVm
        // registers.
        super(bindingComponent, root, 1
                , (com.selvivex.clickablesvg.ClickableSvgImageView) bindings[6]
                , (com.selvivex.clickablesvg.ClickableSvgImageView) bindings[7]
                , (com.selvivex.util.views.TextViewWithImages) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Each bound view's tag is reset to null once the view has been taken from bindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 alone selects both blocks in executeBindings,
            // because the masks 0x7 and 0x5 each contain it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.vm is the only variable id this layout accepts. Any other id returns false, so the
        // caller can tell it was ignored.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.region.choose.ChooseRegionMvvm.ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.region.choose.ChooseRegionMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 and BR.loading are handled here. Any other property change returns false and
     * schedules nothing.
     */
    private boolean onChangeVm(com.selvivex.ui.region.choose.ChooseRegionMvvm.ViewModel VmObject, int fieldId) {
        // fieldId 0 stands for a change to every property, so it marks 0x1. That rereads the icon
        // and listener as well as the loading flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            // fieldId BR.loading marks only 0x2. That refreshes the two visibilities but leaves the icon
            // and click listener alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setVm(com.selvivex.ui.region.choose.ChooseRegionMvvm.ViewModel Vm) {
        // Moves the slot-0 observer to the new model, so later changes to the previous model no
        // longer reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int locationIconVmLocationIcon = 0;
        boolean vmLoadingInverse = false;
        java.lang.Runnable vmOnLocationIconClickedJavaLangRunnable = null;
        boolean vmLoading = false;
        com.selvivex.ui.region.choose.ChooseRegionMvvm.ViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {

                // Only a new model (0x1) or a full refresh (0x4) rereads the icon and rebinds the
                // listener. A loading change alone (0x2) skips this block.
                if ((dirtyFlags & 0x5L) != 0) {

                        // With a null model the icon stays 0 and the runnable stays null, so the
                        // image gets resource 0 and a null click handler.
                        if (vm != null) {
                            // read vm.locationIcon
                            locationIconVmLocationIcon = vm.getLocationIcon();
                            // read (vm::onLocationIconClicked)
                            vmOnLocationIconClickedJavaLangRunnable = (((mVmOnLocationIconClickedJavaLangRunnable == null) ? (mVmOnLocationIconClickedJavaLangRunnable = new ActivityChooseRegionBindingImpl.RunnableImpl()) : mVmOnLocationIconClickedJavaLangRunnable).setValue(vm));
                        }
                }

                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // Example: with a null model vmLoading stays false, so mboundView2 receives true
                // and mboundView3 receives false.
                vmLoadingInverse = !(vmLoading);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // One RunnableImpl is kept in mVmOnLocationIconClickedJavaLangRunnable and reused
            // across passes; only its target model changes.
            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView1, vmOnLocationIconClickedJavaLangRunnable);
            this.mboundView1.setImageResource(locationIconVmLocationIcon);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView2, vmLoadingInverse);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView3, vmLoading);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        public com.selvivex.ui.region.choose.ChooseRegionMvvm.ViewModel value;
        /**
         * Returns null for a null model, so the image receives no handler instead of a runnable
         * with nothing to call.
         */
        public RunnableImpl setValue(com.selvivex.ui.region.choose.ChooseRegionMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Calls the model stored by the most recent setValue, that is, the one from the last
            // pass that rebound the listener.
            value.onLocationIconClicked();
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
