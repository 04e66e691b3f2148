/*
 * Binds a push-channel row. A text view shows the view model's display name, and a Switch shows
 * its subscribed ObservableBoolean and reports checks to its onCheckedChanged. Two observable
 * slots are tracked: slot 0 is the view model (dirty bit 0x1) and slot 1 is the subscribed flag
 * (bit 0x2), while bit 0x4 invalidates everything. executeBindings re-registers slot 1 on every
 * pass and uses two masks. A change to the flag alone updates only the checked state, while a new
 * view model or an invalidation rebinds the name and the listener too.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ItemPushChannelBindingImpl extends ItemPushChannelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.selvivex.util.views.CustomFontTextView mboundView1;
    // listeners
    public ItemPushChannelBindingImpl.OnCheckedChangeListenerImpl mVmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public ItemPushChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: 0 is the root, 1 the name text, and 2 the Switch, which the parent keeps as
        // cbSteiermark.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemPushChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 2 covers the view model and its subscribed flag.
        super(bindingComponent, root, 2
            , (Switch) bindings[2]
            );
        this.cbSteiermark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selvivex.util.views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x7 and 0x4 & 0x5 are both nonzero, so this one bit makes executeBindings
                // run every binding.
                mDirtyFlags = 0x4L;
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
            setVm((com.selvivex.ui.push.recyclerview.PushChannelItemMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selvivex.ui.push.recyclerview.PushChannelItemMvvm.ViewModel Vm) {
        // Moves slot 0's listener to the new view model. Slot 1 is not touched here and is
        // re-registered only during the next pass.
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
                return onChangeVm((com.selvivex.ui.push.recyclerview.PushChannelItemMvvm.ViewModel) object, fieldId);
            case 1 :
                // Slot 1 gets its object inside executeBindings, so this case can fire only after
                // a pass has read vm.subscribed().
                return onChangeVmSubscribed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.push.recyclerview.PushChannelItemMvvm.ViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubscribed(androidx.databinding.ObservableBoolean VmSubscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only 0x2. With flags 0x2, 0x2 & 0x7 is nonzero but 0x2 & 0x5 is zero,
                    // so the next pass resets the checked state and leaves the text and the
                    // listener alone.
                    mDirtyFlags |= 0x2L;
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
            // Clearing inside the lock means a flag flip during this pass sets 0x2 again and
            // triggers one more pass.
            mDirtyFlags = 0;
        }
        boolean vmSubscribedGet = false;
        androidx.databinding.ObservableBoolean vmSubscribed = null;
        java.lang.String vmDisplayName = null;
        android.widget.CompoundButton.OnCheckedChangeListener vmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        com.selvivex.ui.push.recyclerview.PushChannelItemMvvm.ViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {


                // The flag is read when any of the three bits is set, because all of them fall
                // inside 0x7.
                if (vm != null) {
                    // read vm.subscribed
                    vmSubscribed = vm.subscribed();
                }
                // Registering on every pass keeps slot 1 following whichever ObservableBoolean the
                // current view model returns. With a null view model this registers null and
                // vmSubscribedGet stays false, so the switch is set unchecked.
                updateRegistration(1, vmSubscribed);


                if (vmSubscribed != null) {
                    // read vm.subscribed.get()
                    vmSubscribedGet = vmSubscribed.get();
                }
            // The name and the listener depend only on the view model, so they are read under 0x5
            // (view model or invalidate) and skipped when only the flag changed.
            if ((dirtyFlags & 0x5L) != 0) {
                if (vm != null) {
                    // read vm.displayName
                    vmDisplayName = vm.getDisplayName();
                    // read (vm::onCheckedChanged)::toFunction
                    vmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mVmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mVmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new ItemPushChannelBindingImpl.OnCheckedChangeListenerImpl()) : mVmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(vm));
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The checked state is applied before the listener below is swapped, so when both run
            // in the same pass, a state change reaches the listener the switch already holds.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSteiermark, vmSubscribedGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.cbSteiermark.setOnCheckedChangeListener(vmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmDisplayName);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener {
        public com.selvivex.ui.push.recyclerview.PushChannelItemMvvm.ViewModel value;
        @Override
        public void onCheckedChanged(android.widget.CompoundButton button, boolean checked) {
            value.onCheckedChanged(button, checked);
        }
        public ItemPushChannelBindingImpl.OnCheckedChangeListenerImpl setValue(com.selvivex.ui.push.recyclerview.PushChannelItemMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.subscribed
        flag 2 (0x4L): null
    flag mapping end*/
}
