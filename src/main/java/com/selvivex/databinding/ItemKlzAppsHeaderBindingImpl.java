/*
 * Binds a header row, a root LinearLayout holding one CustomFontTextView, to a
 * KlzAppsItemMvvm.ViewModel and shows the view model's app name as the text. setVm or setVariable
 * stores the view model, registers it for change notices in slot 0 and sets dirty bit 0x1. A
 * whole-object change notice sets the same bit. executeBindings then takes and clears the dirty
 * bits under the lock and rewrites the text when bit 0x1 or the invalidate bit 0x2 is set.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ItemKlzAppsHeaderBindingImpl extends ItemKlzAppsHeaderBinding {

    /**
     * Both tables are null, so there are no included layouts and no id-based lookups, and
     * mapBindings finds both views by their binding tags alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.selvivex.util.views.CustomFontTextView mboundView1;

    public ItemKlzAppsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 2 views: index 0 is the root LinearLayout and index 1
        // is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemKlzAppsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks, and slot 0 holds the view
        // model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view, which leaves
        // the tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selvivex.util.views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit, so the first pass writes the text even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already makes executeBindings
                // redo every binding that bit 0x1 would.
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
        // BR.vm is the id of the vm variable. Any other id returns false, so the caller knows the
        // variable was not taken.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.klzapps.recyclerview.KlzAppsItemMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selvivex.ui.klzapps.recyclerview.KlzAppsItemMvvm.ViewModel Vm) {
        // Moves slot 0's change listener onto the new view model, so notices from the old one no
        // longer dirty this binding.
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
                return onChangeVm((com.selvivex.ui.klzapps.recyclerview.KlzAppsItemMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.klzapps.recyclerview.KlzAppsItemMvvm.ViewModel Vm, int fieldId) {
        // Only field id 0, the whole-object change, marks the view model dirty. Other ids return
        // false and request no rebind.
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
            // Copying and zeroing the flags under the lock means a notice that arrives during this
            // pass sets fresh bits, which a later pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmGetAppName = null;
        com.selvivex.ui.klzapps.recyclerview.KlzAppsItemMvvm.ViewModel vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the name stays null, and that null is what gets written
                // to the text view.
                if (vm != null) {
                    // read vm.getAppName()
                    androidxDatabindingViewDataBindingSafeUnboxVmGetAppName = vm.getAppName();
                }
        }
        // The mask 0x3 covers the view-model bit 0x1 and the invalidate bit 0x2. After setVm the
        // flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxVmGetAppName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
