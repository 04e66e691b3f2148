/*
 * Binds a weather list view model to a layout that holds one RecyclerView. The view model's
 * adapter is installed on the list whenever the view model is set, reports a change, or the
 * binding is invalidated. Dirty bit 0x1 tracks the view model in observable slot 0, bit 0x2 comes
 * from invalidateAll, and executeBindings acts on either.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SectionWeatherListBindingImpl extends SectionWeatherListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public SectionWeatherListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayout at 0 and the RecyclerView at 1, with no included
        // layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SectionWeatherListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot for the view model; the RecyclerView from slot 1 is passed to the
        // base class, which exposes it as recyclerview.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone triggers a full rebind, because executeBindings tests the mask
                // 0x3.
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
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.sections.weather.WeatherListSectionMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.selvivex.ui.sections.weather.WeatherListSectionMvvm.ViewModel Vm) {
        // Listens to the new view model in slot 0, dropping the listener on the previous one.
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
                return onChangeVm((com.selvivex.ui.sections.weather.WeatherListSectionMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.sections.weather.WeatherListSectionMvvm.ViewModel Vm, int fieldId) {
        // Only field id 0 marks the view model dirty; any other id returns false.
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
        com.selvivex.ui.sections.weather.WeatherListAdapter vmAdapter = null;

        synchronized(this) {
            // The flags are read and cleared under the lock, so a change made during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        com.selvivex.ui.sections.weather.WeatherListSectionMvvm.ViewModel vm = mVm;

        if ((dirtyFlags &  0x3L) != 0) {



                // A null view model leaves vmAdapter null.
                if (vm != null) {
                    // read vm.adapter
                    vmAdapter = vm.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the RecyclerView is given a null adapter, which removes any
            // adapter it had before.
            this.recyclerview.setAdapter(vmAdapter);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
