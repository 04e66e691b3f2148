/*
 * Binds a page view model to a title text view, a progress bar and a WebView. setVm moves observer
 * slot 0 to the new vm, and onChangeVm turns its notifications into dirty bits: 0x1 for the whole
 * vm, 0x2 for the title, 0x4 for webPageLoading and 0x8 for a full refresh. executeBindings reads
 * only what those bits ask for, then writes the title text and the visibility inputs of the
 * progress bar and the WebView.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

public class ActivityFreehtmlBindingImpl extends ActivityFreehtmlBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar sits at slot 4. Slots 1 and 3 are kept here as mboundView fields because the
        // superclass constructor takes only the coordinator, the toolbar and the WebView.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    public final com.selvivex.util.views.CustomFontTextView mboundView1;
    @NonNull
    public final ProgressBar mboundView3;
    // dirty flag
    public long mDirtyFlags = -1L;
    public ActivityFreehtmlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityFreehtmlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (WebView) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (com.selvivex.util.views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask of executeBindings, so the first pass and any later
                // invalidateAll rewrite all three views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.freehtml.FreeHtmlMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.freehtml.FreeHtmlMvvm.ViewModel Vm) {
        // A null vm unregisters slot 0. Bit 0x1 then refreshes both the title and the loading
        // state, which read as null and false.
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
                return onChangeVm((com.selvivex.ui.freehtml.FreeHtmlMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets 0x1, which refreshes everything, while title and webPageLoading set only their own
     * bits. For example, a title change (0x2) passes 0xb but not 0xd, so visibility is not
     * touched. Other ids return false.
     */
    private boolean onChangeVm(com.selvivex.ui.freehtml.FreeHtmlMvvm.ViewModel Vm, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // webPageLoading
        else if (fieldId == BR.webPageLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a notification that arrives during
            // the pass marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmWebPageLoading = false;
        boolean androidDatabindingViewsBindingAdaptersPresentVmWebPageLoading = false;
        java.lang.String vmTitle = null;
        com.selvivex.ui.freehtml.FreeHtmlMvvm.ViewModel vm = this.mVm;

        if ((dirtyFlags & 0xfL) != 0) {



                if((dirtyFlags & 0xbL) != 0) {
                        if (vm != null) {
                            // read vm.title
                            vmTitle = vm.getTitle();
                        }
                }
                // For example, with loading true the progress bar gets true and the WebView gets
                // false. With no vm, loading stays false, so the progress bar gets false and the
                // WebView gets true.
                if((dirtyFlags & 0xdL) != 0) {
                    if (vm != null) {
                        // read vm.webPageLoading
                        vmWebPageLoading = vm.getWebPageLoading();
                    }

                    // read !vm.webPageLoading
                    androidDatabindingViewsBindingAdaptersPresentVmWebPageLoading = !vmWebPageLoading;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView3, vmWebPageLoading);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.webview, androidDatabindingViewsBindingAdaptersPresentVmWebPageLoading);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.webPageLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
