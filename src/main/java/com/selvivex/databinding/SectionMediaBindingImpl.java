/*
 * Binds a MediaItemSectionMvvm.ViewModel to a single horizontal RecyclerView by giving the
 * RecyclerView the view model's adapter. setVm, onChangeVm and invalidateAll record what changed
 * as bits in mDirtyFlags and request a rebind. executeBindings later takes those bits and clears
 * them under the object lock, then applies the adapter when the vm bit or the full-refresh bit is
 * set. The constructor calls invalidateAll, so the first pass applies the adapter.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class SectionMediaBindingImpl extends SectionMediaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dirty bits, read and written only under synchronized(this). The -1 start value is replaced
     * with 0x2 by the constructor's invalidateAll before any binding runs.
     */
    public long mDirtyFlags = -1L;
    public SectionMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told there is one bound view; it comes back as bindings[0], the
        // RecyclerView passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SectionMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerviewHorizontal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; assigning instead of OR-ing drops narrower bits
                // that it already covers.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the only variable id this binding accepts. Any other id returns false so the
        // caller can tell the value was not applied.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.sections.media.item.MediaItemSectionMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.sections.media.item.MediaItemSectionMvvm.ViewModel Vm) {
        // Moves the observer on local field 0 to the new Vm, so its later property changes arrive
        // in onFieldChange with localFieldId 0; a null Vm only unregisters the old one.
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
                return onChangeVm((com.selvivex.ui.sections.media.item.MediaItemSectionMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.sections.media.item.MediaItemSectionMvvm.ViewModel Vm, int fieldId) {
        // Only field id 0, a whole-object change, marks the binding dirty; a single-property
        // notification returns false and causes no rebind.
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
            // Copying and clearing in one locked step means a change that arrives while the views
            // update sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvivex.ui.sections.media.item.MediaItemSectionMvvm.ViewModel Vm = mVm;
        com.selvivex.ui.sections.media.item.MediaItemAdapter vmAdapter = null;
        // 0x3 is the vm bit plus the full-refresh bit. With a null Vm the adapter stays null and
        // is still set, which removes any previous adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Vm != null) {
                    // read Vm.adapter
                    vmAdapter = Vm.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerviewHorizontal.setAdapter(vmAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
