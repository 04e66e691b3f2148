/*
 * Shows either the list or a container view, depending on an ObservableBoolean that the
 * MyWeatherLocationsMvvm view model exposes as itemsVisible. It observes two objects: slot 0 is
 * the view model set through setVm, and slot 1 is the flag object, registered again on every pass.
 * A notification from either one sets a bit in mDirtyFlags. executeBindings clears the bits and
 * gives the two views opposite visibility from the flag.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWeatherLocationsMyBindingImpl extends FragmentWeatherLocationsMyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    // bit 0: vm, bit 1: vm.itemsVisible, bit 2: initial binding
    private long mDirtyFlags = -1L;
    /**
     * The 3 is the count of views taken from the layout: slot 0 the root, 1 the container, 2 the
     * list.
     */
    public FragmentWeatherLocationsMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherLocationsMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the view model, 1 for its itemsVisible flag.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        // Sets only the initial-binding bit, which makes the first pass read and apply the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes the 0x7 mask in executeBindings, so the first pass always
                // runs; assigning also drops any earlier pending bits.
                mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 holds the view model and slot 1 its ObservableBoolean; changes from other
            // slots are ignored.
            case 0 :
                return onChangeVm((com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsMvvm.ViewModel) object, fieldId);
            case 1 :
                return onChangeVmItemsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsMvvm.ViewModel Vm, int fieldId) {
        // Only a notification for all properties (id 0) counts; a single named property change on
        // the view model returns false without dirtying anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItemsVisible(androidx.databinding.ObservableBoolean VmItemsVisible, int fieldId) {
        // An ObservableBoolean reports its value changes with id 0, so each change to the flag
        // lands here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsMvvm.ViewModel Vm) {
        // Registers the new view model in slot 0; slot 1 is updated later, when executeBindings
        // reads the flag.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsMvvm.ViewModel vm = mVm;
        boolean vmItemsVisible = false;
        boolean vmItemsVisibleN = false;
        androidx.databinding.ObservableBoolean vmItemsVisibleJavaLangObjectNull = null;

        // All three bits lead to the same work, so any change reads the flag again from the
        // current view model.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (vm != null) {
                        // read vm.itemsVisible
                        vmItemsVisibleJavaLangObjectNull = vm.getItemsVisible();
                    }
                    // Registering on every pass means that if the view model hands out a different
                    // ObservableBoolean, the old one is no longer watched; null just clears slot
                    // 1.
                    updateRegistration(1, vmItemsVisibleJavaLangObjectNull);


                    // With no view model or no flag, vmItemsVisible stays false, so the container
                    // is shown and the list hidden.
                    if (vmItemsVisibleJavaLangObjectNull != null) {
                        // read vm.itemsVisible.get()
                        vmItemsVisible = vmItemsVisibleJavaLangObjectNull.get();
                    }


                    // read !vm.itemsVisible.get()
                    vmItemsVisibleN = !vmItemsVisible;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: itemsVisible set to true sets bit 0x2, the pass reads true, the container
            // gets false and the list gets true.
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView1, vmItemsVisibleN);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.recyclerview, vmItemsVisible);
        }
    }
}
