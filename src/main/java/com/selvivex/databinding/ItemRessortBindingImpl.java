/*
 * Binds a ressort chooser row. The root LinearLayout runs the view model's checkedLayout on click,
 * a plain View is filled with the view model's color, and a text view shows its name. setVm
 * registers the view model in slot 0 and sets bit 0x1, and a whole-object change notice sets the
 * same bit. executeBindings reads the color, name and click handler together and applies all three
 * under one mask. The click Runnable lives in a field and is repointed at the current view model
 * on each pass.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.util.BindingAdapters;

import androidx.databinding.DataBindingComponent;

public class ItemRessortBindingImpl extends ItemRessortBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final com.selvivex.util.views.CustomFontTextView mboundView2;
    // listeners
    public ItemRessortBindingImpl.RunnableImpl mVmCheckedLayoutJavaLangRunnable;

    public ItemRessortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: 0 is the clickable root, 1 the color swatch and 2 the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRessortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.selvivex.util.views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit and lies inside the 0x3 mask, so every binding reruns.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemMvvm.ViewModel Vm) {
        // Slot 0's listener moves to the new view model, so only that one can dirty the row from
        // now on.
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
                return onChangeVm((com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemMvvm.ViewModel Vm, int fieldId) {
        // Only field id 0, the whole-object change, sets bit 0x1. Other ids are ignored and return
        // false.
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
            // Reading and zeroing the bits in one locked step keeps mid-pass notices for a later
            // pass.
            mDirtyFlags = 0;
        }
        // The color is held boxed, so a missing view model leaves it null until safeUnbox turns it
        // into 0 below.
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxVmColor = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmName = null;
        java.lang.Runnable androidxDatabindingViewDataBindingSafeUnboxVmCheckedLayoutJavaLangRunnable = null;
        com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemMvvm.ViewModel vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the color ends up as 0, the name as null and the click
                // handler as null.
                if (vm != null) {
                    // read vm.color
                    androidxDatabindingViewDataBindingSafeUnboxVmColor = vm.getColor();
                    // read vm.name
                    androidxDatabindingViewDataBindingSafeUnboxVmName = vm.getName();
                    // read (vm::checkedLayout)::toFunction
                    androidxDatabindingViewDataBindingSafeUnboxVmCheckedLayoutJavaLangRunnable = (((mVmCheckedLayoutJavaLangRunnable == null) ? (mVmCheckedLayoutJavaLangRunnable = new ItemRessortBindingImpl.RunnableImpl()) : mVmCheckedLayoutJavaLangRunnable).setValue(vm));
                }
        }
        // One mask, 0x3, covers all three bindings. After setVm the flags are 0x1, and 0x1 & 0x3
        // is nonzero, so click, color and name are all reapplied.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setOnClickListener(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxVmCheckedLayoutJavaLangRunnable);
            // ColorDrawable takes an int, so this unboxes the Integer, using 0 for a null
            // color. A new drawable is created on every pass.
            this.mboundView1.setBackground(new android.graphics.drawable.ColorDrawable(ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxVmColor)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmName);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        public com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemMvvm.ViewModel value;
        @Override
        public void run() {
            value.checkedLayout();
        }
        /**
         * Returns null instead of this for a null value, so no Runnable is handed out while the
         * view model is null.
         */
        public ItemRessortBindingImpl.RunnableImpl setValue(com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
