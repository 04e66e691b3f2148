/*
 * Shows one location in a list row as a "name and zip" text and a favorite checkbox, and makes the
 * whole row clickable. The vm is registered as observed field 0, so a change notification from it
 * with field id 0 marks the binding dirty and requests a rebind through the base class.
 * executeBindings then reads the vm and pushes the check state, the text and two listeners to the
 * views. The listener objects are created once per binding and re-pointed at the current vm on
 * each pass, so rebinding a recycled row does not allocate new listeners.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsItemMvvm;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("ConstantConditions")
public class ItemWeatherLocationAllBindingImpl extends ItemWeatherLocationAllBinding {
    
    /**
     * Both are null: no includes and no views looked up by id, so every view is found by its
     * binding tag.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static{
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    
    // views
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public ItemWeatherLocationAllBindingImpl.OnClickListenerImpl mVmOnItemClickAndroidViewViewOnClickListener;
    /**
     * This field and the click listener field above start null and are filled lazily the first
     * time a non-null vm is bound, then reused for the life of the binding.
     */
    public ItemWeatherLocationAllBindingImpl.OnCheckedChangeListenerImpl mVmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    
    public ItemWeatherLocationAllBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the root LinearLayout at 0, the checkbox at 1 and the location
        // text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemWeatherLocationAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, the vm in slot 0, which setVm registers and onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (com.selvivex.util.views.CustomFontTextView) bindings[2]
        );
        this.checkbox.setTag(null);
        // The root row is held here because it receives the item click listener.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocation.setTag(null);
        setRootTag(root);
        // Starts the first bind so the row has defaults before any vm arrives.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set, replacing the all-ones initial value; the 0x3 mask in
                // executeBindings still treats this as a full refresh.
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
            setVm((com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsItemMvvm.ViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsItemMvvm.ViewModel Vm) {
        // Moves the change observer from the previous vm to this one; passing null leaves nothing
        // observed.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding that its vm property changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsItemMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsItemMvvm.ViewModel Vm, int fieldId) {
        // Only a notification with field id 0 marks the row dirty; notifications carrying any
        // other property id are ignored, so changes to individual properties do not refresh the
        // row.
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
            mDirtyFlags = 0;
        }
        // These defaults apply when vm is null: the box is unchecked, both listeners are null and
        // so are removed from the views, and the text is formatted with null name and zip.
        boolean vmIsFavorite = false;
        com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsItemMvvm.ViewModel vm = mVm;
        java.lang.String vmZip = null;
        android.view.View.OnClickListener vmOnItemClickAndroidViewViewOnClickListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener vmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        java.lang.String vmName = null;
        java.lang.String tvLocationResourcesGetStringRStringItemWeatherLocationTextJavaLangStringVmNameJavaLangStringVmZip = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Inside this branch vm is non-null, so setValue always returns the reused stub
                // rather than null.
                if (vm != null) {
                    // read vm.isFavorite
                    vmIsFavorite = vm.isFavorite();
                    // read vm.zip
                    vmZip = vm.getZip();
                    // read vm::onItemClick
                    vmOnItemClickAndroidViewViewOnClickListener = (((mVmOnItemClickAndroidViewViewOnClickListener == null) ? (mVmOnItemClickAndroidViewViewOnClickListener = new ItemWeatherLocationAllBindingImpl.OnClickListenerImpl()) : mVmOnItemClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onCheckedChanged
                    vmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mVmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mVmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new ItemWeatherLocationAllBindingImpl.OnCheckedChangeListenerImpl()) : mVmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(vm));
                    // read vm.name
                    vmName = vm.getName();
                }


                // read @string/item_weather_location_text(java.lang.String,java.lang.String)
                tvLocationResourcesGetStringRStringItemWeatherLocationTextJavaLangStringVmNameJavaLangStringVmZip = tvLocation.getResources().getString(R.string.item_weather_location_text, vmName, vmZip);
        }
        // The same mask as above; values are read first and written to the views only afterwards.
        if ((dirtyFlags & 0x3L) != 0) {

            // The checkbox state is applied before the new checked listener is attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, vmIsFavorite);
            this.checkbox.setOnCheckedChangeListener(vmOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener);
            // The click listener goes on the whole row, not only on the text.
            this.mboundView0.setOnClickListener(vmOnItemClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, tvLocationResourcesGetStringRStringItemWeatherLocationTextJavaLangStringVmNameJavaLangStringVmZip);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The vm that calls are forwarded to; it is replaced on each bind.
         */
        public AllWeatherLocationsItemMvvm.ViewModel value;
        /**
         * Returns null for a null vm, so the view is then given no listener at all instead of a
         * stub with nothing to forward to.
         */
        public OnClickListenerImpl setValue(AllWeatherLocationsItemMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the vm's onItemClick.
            this.value.onItemClick(arg0); 
        }
    }
    /**
     * Works the same way as the click stub, but forwards changes in check state.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        public AllWeatherLocationsItemMvvm.ViewModel value;
        public OnCheckedChangeListenerImpl setValue(AllWeatherLocationsItemMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes the button and its new checked state to the vm.
            this.value.onCheckedChanged(arg0, arg1); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
