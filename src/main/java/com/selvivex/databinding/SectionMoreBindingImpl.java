/*
 * Binds a MoreMvvm.ViewModel to a row. The root LinearLayout gets a click handler that calls the
 * vm's onClick, the ImageView gets the vm's icon resource and the text view its title. Dirty bits
 * in mDirtyFlags let an icon or title notification rebind only that view, while a new vm or a full
 * refresh rebinds all three. setVm, onChangeVm and invalidateAll set bits and request a rebind;
 * executeBindings takes and clears the bits under the lock and applies each attribute whose mask
 * matches.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class SectionMoreBindingImpl extends SectionMoreBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    public RunnableImpl mVmOnClickJavaLangRunnable;

    /**
     * 0x1 is the vm bit, 0x2 icon, 0x4 title and 0x8 full refresh; the field is guarded by this
     * object's lock. The constructor's invalidateAll replaces the -1 start value with 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final com.selvivex.util.views.CustomFontTextView mboundView2;

    public SectionMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: bindings[0] is the root LinearLayout, [1] the ImageView and [2] the
        // text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SectionMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.selvivex.util.views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.sections.more.item.MoreMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.sections.more.item.MoreMvvm.ViewModel Vm) {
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
                return onChangeVm((com.selvivex.ui.sections.more.item.MoreMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.sections.more.item.MoreMvvm.ViewModel Vm, int fieldId) {
        // Field id 0 sets the vm bit, which is in every mask, so all three attributes rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Per the flag mapping, field BR.icon sets the icon bit and field BR.title sets the title bit.
        if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under one lock, so changes made during binding are kept
            // for another pass.
            mDirtyFlags = 0;
        }
        com.selvivex.ui.sections.more.item.MoreMvvm.ViewModel Vm = mVm;
        java.lang.String titleVm = null;
        int iconVm = 0;
        java.lang.Runnable vmOnClickAndroidxDatabindingViewDataBindingJavaLangRunnableNull = null;

        // The title uses mask 0xd (vm, title, full), the click handler 0x9 (vm, full) and the icon
        // 0xb (vm, icon, full). Example: an icon notification sets 0x2; 0x2 & 0xb is 2, so the
        // icon is reread and set, while 0x2 & 0xd and 0x2 & 0x9 are 0, leaving the title and
        // listener alone.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (Vm != null) {
                    // read Vm.title
                    titleVm = Vm.getTitle();
                }
            }
            // The click handler depends on the vm object itself, not on any property, so only the
            // vm and full-refresh bits reach it.
            if ((dirtyFlags & 0x9L) != 0) {

                if (Vm != null) {
                    // read Vm::onClick
                    vmOnClickAndroidxDatabindingViewDataBindingJavaLangRunnableNull = (((mVmOnClickJavaLangRunnable == null) ? (mVmOnClickJavaLangRunnable = new RunnableImpl()) : mVmOnClickJavaLangRunnable).setValue(Vm));
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (Vm != null) {
                    // read Vm.icon
                    iconVm = Vm.getIcon();
                }
            }
        }
        // With a null Vm the listener passed is null, the icon resource is 0 and the title is
        // null.
        if ((dirtyFlags & 0x9L) != 0) {

            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView0, vmOnClickAndroidxDatabindingViewDataBindingJavaLangRunnableNull);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView1.setImageResource(iconVm);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, titleVm);
        }
    }
    // callback impls
    public static class RunnableImpl implements java.lang.Runnable {
        public com.selvivex.ui.sections.more.item.MoreMvvm.ViewModel value;
        @Override
        public void run() {
            value.onClick();
        }
        public RunnableImpl setValue(com.selvivex.ui.sections.more.item.MoreMvvm.ViewModel value) {
            this.value = value;
            // Returning null for a null vm lets the caller pass no listener instead of one whose
            // run has no target.
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.icon
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): null
    flag mapping end*/
}
