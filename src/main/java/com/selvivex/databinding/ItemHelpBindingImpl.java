/*
 * Binds a help entry layout to a HelpItemMvvm.ViewModel, showing its title and text in two
 * custom-font text views and sending clicks on the inner layout to the model's onClick. setVm and
 * observed property changes mark mDirtyFlags under synchronized(this) and ask for a rebind.
 * executeBindings takes and clears the flags, then pushes the model's values and a reused
 * OnClickListenerImpl into the views. The indicator image is captured by id but never written
 * here.
 */
package com.selvivex.databinding;

import android.view.View;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

public class ItemHelpBindingImpl extends ItemHelpBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // indicator has no bound expression, so it is found by id and stored at index 4 of the
        // five-slot bindings array.
        sViewsWithIds.put(R.id.indicator, 4);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    // OnClickListener
    public ItemHelpBindingImpl.OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    /**
     * 0x1 marks a new or changed vm and 0x2 a full rebind; -1 sets both, so nothing counts as
     * bound before the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemHelpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order must match mapBindings: slot 2 is the title, 4 the indicator and 3 the text,
        // while slots 0 and 1 are the two layouts kept below.
        super(bindingComponent, root, 1
            , (com.selvivex.util.views.CustomFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.selvivex.util.views.CustomFontTextView) bindings[3]
            );
        this.helpTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Schedules the first pass; without a vm it sets both texts and the click listener to
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setVm((com.selvivex.ui.help.recyclerview.HelpItemMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.selvivex.ui.help.recyclerview.HelpItemMvvm.ViewModel Vm) {
        // Slot 0 is the only registration, matching the local field count of 1 passed to super, so
        // model changes arrive as onFieldChange(0, ...).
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
                return onChangeVm((com.selvivex.ui.help.recyclerview.HelpItemMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.help.recyclerview.HelpItemMvvm.ViewModel Vm, int fieldId) {
        // A change with field id 0 sets the vm bit; other field ids return false, so no rebind is
        // requested for them.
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
            // Snapshot and reset happen together, so flags set by another thread during the view
            // writes survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmText = null;
        java.lang.String vmTitle = null;
        com.selvivex.ui.help.recyclerview.HelpItemMvvm.ViewModel vm = mVm;
        ItemHelpBindingImpl.OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm the title, text and listener all stay null and are applied as
                // such, clearing the row.
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                    // read vm.text
                    vmText = vm.getText();


                    // read (vm)::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new ItemHelpBindingImpl.OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpTitle, vmTitle);
            // The listener is on mboundView1, not the root, so only the inner layout responds to
            // clicks.
            this.mboundView1.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, vmText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.selvivex.ui.help.recyclerview.HelpItemMvvm.ViewModel value;
        public OnClickListenerImpl setValue(com.selvivex.ui.help.recyclerview.HelpItemMvvm.ViewModel value) {
            this.value = value;
            // A null model gives back null, so no listener is attached; the cached instance still
            // keeps the value it was given.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model; value is set to a non-null model before
            // this instance is handed to a view.
            this.value.onClick(arg0); 
        }
    }
}
