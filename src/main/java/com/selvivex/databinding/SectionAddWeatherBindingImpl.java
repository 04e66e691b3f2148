/*
 * Passes a Runnable that calls the view model's addWeather() to BindingAdapters.setOnClickListener
 * for the inner constraint layout of a card. setVm and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then copies and clears those bits under the lock and, if bit 0
 * or 1 was set, builds the listener from the current model. The image view has an id but no
 * expression, so it is only handed to the superclass. One RunnableImpl is kept in
 * mVmAddWeatherJavaLangRunnable and reused across rebinds, with its model swapped each time.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.util.BindingAdapters;

import androidx.databinding.DataBindingComponent;

public class SectionAddWeatherBindingImpl extends SectionAddWeatherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ivAddWeather has no expression, so mapBindings finds it by id and stores it at index 2
        // of the bindings array, which the second constructor casts to ImageView.
        sViewsWithIds.put(R.id.ivAddWeather, 2);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    public RunnableImpl mVmAddWeatherJavaLangRunnable;

    // long that holds dirty flags of values read
    public long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree and returns an array of three views: 0 is the card root,
     * 1 the inner layout and 2 the image.
     */
    public SectionAddWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SectionAddWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, slot 0, which setVm fills with
        // the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 1, so the first executeBindings passes the 0x3 test even before any vm is set,
        // and installs a null listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, so a new binding reports pending work until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.vm is the binding variable id of "vm"
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.sections.weather.WeatherItemMvvm.ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.sections.weather.WeatherItemMvvm.ViewModel vm) {
        // Moves the observer in slot 0 to the new model, so its change notifications arrive as
        // onFieldChange(0, ...).
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules executeBindings instead of running it now, so several setters before the next
        // frame give one pass.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 2L (flag 1) replaces any pending bits, but flag 1 alone
            // still satisfies the 0x3 mask, so everything rebinds.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot; any other localFieldId returns false and causes no
                // rebind.
                return onChangeVm((com.selvivex.ui.sections.weather.WeatherItemMvvm.ViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(com.selvivex.ui.sections.weather.WeatherItemMvvm.ViewModel VmObj, int fieldId) {
        // field id 0 stands for a change of the whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a change that arrives during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvivex.ui.sections.weather.WeatherItemMvvm.ViewModel vm = mVm;
        RunnableImpl vmAddWeatherAndroidViewViewOnClickListener = null;

        boolean vmFieldsNotNull = false;

        // The non-short-circuit & evaluates both sides. For example, dirtyFlags 0x2 with vm null
        // gives false, so the listener stays null.
        vmFieldsNotNull = ((dirtyFlags & 0x3L) != 0) & (vm != null);


        if (vmFieldsNotNull) {



                if (vm != null) {
                    // read vm.addWeather() method
                    vmAddWeatherAndroidViewViewOnClickListener = (((mVmAddWeatherJavaLangRunnable == null) ? (mVmAddWeatherJavaLangRunnable = new RunnableImpl()) : mVmAddWeatherJavaLangRunnable).setValue(vm));
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null vm, null is passed here in place of a listener.
            BindingAdapters.setOnClickListener(this.mboundView1, vmAddWeatherAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable{
            /**
             * The model that run() forwards to. It is overwritten on every rebind that has a
             * non-null vm.
             */
            public com.selvivex.ui.sections.weather.WeatherItemMvvm.ViewModel value;
        public RunnableImpl setValue(com.selvivex.ui.sections.weather.WeatherItemMvvm.ViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller passes no listener rather than one with
            // nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls addWeather on whichever model the last setValue stored.
            this.value.addWeather();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
