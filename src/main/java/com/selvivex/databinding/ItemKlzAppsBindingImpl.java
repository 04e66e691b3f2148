/*
 * Binds an app list row to a KlzAppsItemMvvm.ViewModel, showing the app's icon drawable and name
 * and routing clicks on the whole row to the model's appClicked. setVm and property changes from
 * the observed model set bits in mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings takes and clears the bits, then reads the icon, name and listener from the model
 * and writes them into the three views. One OnClickListenerImpl is cached and re-pointed at the
 * current model on each pass.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemKlzAppsBindingImpl extends ItemKlzAppsBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three views come from binding slots 0 to 2; none is found by id.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView mboundView1;
    public final com.selvivex.util.views.CustomFontTextView mboundView2;
    // OnClickListener
    public ItemKlzAppsBindingImpl.OnClickListenerImpl mVmAppClickedAndroidViewViewOnClickListener;

    /**
     * 0x1 is the vm bit and 0x2 the rebind-all bit; starting at -1 keeps hasPendingBindings true
     * until the first pass.
     */
    public long mDirtyFlags = -1L;

    public ItemKlzAppsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is given 3 slots, one each for the root layout, the icon and the name view
        // that the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemKlzAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.selvivex.util.views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ensures a first pass even if no vm is ever set, leaving the icon, name and click
        // listener null.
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
            setVm((com.selvivex.ui.klzapps.recyclerview.KlzAppsItemMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.selvivex.ui.klzapps.recyclerview.KlzAppsItemMvvm.ViewModel Vm) {
        // Registered as local field 0, the only slot allowed by the count of 1 passed to super.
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
        // Field id 0 from the model sets the vm bit and returns true; other property ids are
        // ignored and return false.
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
            // Reading and clearing in one locked step keeps a bit set by a concurrent setVm from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable vmAppIcon = null;
        java.lang.String vmAppName = null;
        com.selvivex.ui.klzapps.recyclerview.KlzAppsItemMvvm.ViewModel vm = mVm;
        ItemKlzAppsBindingImpl.OnClickListenerImpl vmAppClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null vm skips all reads, so the write block sets the row's listener, icon and
                // name to null.
                if (vm != null) {
                    // read vm.appIcon
                    vmAppIcon = vm.getAppIcon();
                    // read vm.appName
                    vmAppName = vm.getAppName();


                    // read (vm)::appClicked
                    vmAppClickedAndroidViewViewOnClickListener = (((mVmAppClickedAndroidViewViewOnClickListener == null) ? (mVmAppClickedAndroidViewViewOnClickListener = new ItemKlzAppsBindingImpl.OnClickListenerImpl()) : mVmAppClickedAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Attached to mboundView0, the row root, so a tap anywhere on the row reaches
            // appClicked.
            this.mboundView0.setOnClickListener(vmAppClickedAndroidViewViewOnClickListener);
            this.mboundView1.setImageDrawable(vmAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmAppName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.selvivex.ui.klzapps.recyclerview.KlzAppsItemMvvm.ViewModel value;
        public OnClickListenerImpl setValue(com.selvivex.ui.klzapps.recyclerview.KlzAppsItemMvvm.ViewModel value) {
            this.value = value;
            // Gives back null for a null model, so no listener is attached; the cached object
            // keeps the field either way.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to appClicked on the model stored at the last pass.
            this.value.appClicked(arg0); 
        }
    }
}
