/*
 * Shows vm.text in a text view inside the root scroll view of layout fragment_auth_abo_info. setVm
 * and whole-vm changes set bit 0x1, and invalidateAll sets 0x2. executeBindings rereads vm.text
 * whenever either bit is set, and writes null when there is no vm.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class FragmentAuthAboInfoBindingImpl extends FragmentAuthAboInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view here is looked up by id alone, so there is no id map.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ScrollView mboundView0;
    public final com.selvivex.util.views.CustomFontTextView mboundView1;

    public FragmentAuthAboInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root scroll view (0) and the text view (1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentAuthAboInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, vm.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selvivex.util.views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass sets the text even without
        // a vm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes mask 0x3, so a full invalidate rereads vm.text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; executeBindings clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.vm is accepted. Other ids return false.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.authorization.abo.AboInfoMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.selvivex.ui.authorization.abo.AboInfoMvvm.ViewModel Vm) {
        // Registers vm as local field 0 so its change notifications reach onFieldChange, stores
        // it, and sets 0x1 so the text is reread.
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
        // Only local field 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.authorization.abo.AboInfoMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change reported for vm as a whole, sets 0x1; any other field id returns
     * false and sets nothing, so the text is reread only after such a change, setVm or
     * invalidateAll.
     */
    private boolean onChangeVm(com.selvivex.ui.authorization.abo.AboInfoMvvm.ViewModel Vm, int fieldId) {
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
            // Taking and zeroing together under the lock keeps a change that arrives mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvivex.ui.authorization.abo.AboInfoMvvm.ViewModel vm = mVm;
        android.text.Spanned vmText = null;

        // Mask 0x3 covers both bits, so any pending flag rereads the text; a null vm leaves vmText
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // read vm.text
                vmText = vm.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null vmText writes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
