/*
 * Binds a DiashowOverviewMvvm.ViewModel to the overview screen: the title text, the recycler
 * view's adapter, and a progress bar whose visibility follows isLoading. setVm registers the model
 * as observed field 0, stores it, sets flag 0 and requests a rebind. executeBindings then reads
 * all three properties together and writes them to the views. There are only two dirty bits, one
 * for the model and one set by invalidateAll, so any refresh rewrites every bound view.
 */
package com.selvivex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

public class ActivityDiashowOverviewBindingImpl extends ActivityDiashowOverviewBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 are assigned by id. Slots 0 to 3 are the root, title, recycler view and
     * progress bar, whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The progress bar has no public field. It is kept here because executeBindings sets its
     * visibility.
     */
    private final android.widget.ProgressBar mboundView3;

    public ActivityDiashowOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 3 for the bound views and 4 to 6 for the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDiashowOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.selvivex.util.views.CustomFontTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerview.setTag(null);
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone. It falls inside the 0x3 mask, so the next executeBindings
                // refreshes all views.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.article.diashow.overview.DiashowOverviewMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.selvivex.ui.article.diashow.overview.DiashowOverviewMvvm.ViewModel Vm) {
        // Moves the field 0 observer to the new model so that its change notifications reach
        // onFieldChange.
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
                return onChangeVm((com.selvivex.ui.article.diashow.overview.DiashowOverviewMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, meaning all properties changed, sets a bit. A notification for a single
     * property id returns false and marks nothing. So title, adapter and isLoading are re-read
     * only after a whole-model notification, setVm or invalidateAll.
     */
    private boolean onChangeVm(com.selvivex.ui.article.diashow.overview.DiashowOverviewMvvm.ViewModel Vm, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the same lock, so a change flagged during the
            // view updates stays pending for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmTitle = null;
        com.selvivex.ui.article.diashow.overview.DiashowItemAdapter vmAdapter = null;
        boolean vmIsLoading = false;
        com.selvivex.ui.article.diashow.overview.DiashowOverviewMvvm.ViewModel vm = mVm;

        // 0x3 matches flag 0 or flag 1. With vm null, the title and adapter stay null and
        // isLoading stays false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                    // read vm.adapter
                    vmAdapter = vm.getAdapter();
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView3, vmIsLoading);
            // When vm is null, the null adapter is passed straight to setAdapter.
            this.recyclerview.setAdapter(vmAdapter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmTitle);
        }
    }
    /**
     * Begins with all bits set. The constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
