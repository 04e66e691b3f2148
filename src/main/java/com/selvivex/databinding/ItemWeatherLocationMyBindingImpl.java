/*
 * Binds one saved location to a card row, showing its name and routing touches on an inner
 * LinearLayout to the vm. The drag image has no binding expression, so it is located by id through
 * sViewsWithIds rather than by tag. The vm is observed in slot 0, and a change notification with
 * field id 0 sets the dirty bit so executeBindings refreshes the name and the touch listener. The
 * touch listener object is created once and re-pointed at each new vm.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsItemMvvm;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("ConstantConditions")
public class ItemWeatherLocationMyBindingImpl extends ItemWeatherLocationMyBinding {
    
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static{
        sIncludes = null;
        // This table is non-null because the iv_drag view is found by id rather than by binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        // Maps iv_drag to slot 3, so mapBindings puts the drag image at bindings[3].
        sViewsWithIds.put(R.id.iv_drag, 3);
    }
    
    
    // views
    public final android.widget.LinearLayout mboundView2;
    // listeners
    public ItemWeatherLocationMyBindingImpl.OnTouchListenerImpl mVmOnTouchAndroidViewViewOnTouchListener;
    
    public ItemWeatherLocationMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: the CardView at 0, the name text at 1, the inner LinearLayout at
        // 2 and the drag image at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemWeatherLocationMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the vm in slot 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.selvivex.util.views.CustomFontTextView) bindings[1]
        );
        // The drag image's tag is not cleared because that view was found by id, not by tag.
        this.cardView.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvLocation.setTag(null);
        setRootTag(root);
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
            setVm((com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsItemMvvm.ViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsItemMvvm.ViewModel Vm) {
        // Moves the observer from the old vm to the new one; null leaves nothing observed.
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
                return onChangeVm((com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsItemMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsItemMvvm.ViewModel Vm, int fieldId) {
        // Only field id 0 triggers a refresh; any other property id is ignored.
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
        com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsItemMvvm.ViewModel vm = mVm;
        // With a null vm both stay null, which removes the touch listener and sets null name text.
        android.view.View.OnTouchListener vmOnTouchAndroidViewViewOnTouchListener = null;
        java.lang.String vmName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // setValue returns the cached stub here because vm is known to be non-null.
                if (vm != null) {
                    // read vm::onTouch
                    vmOnTouchAndroidViewViewOnTouchListener = (((mVmOnTouchAndroidViewViewOnTouchListener == null) ? (mVmOnTouchAndroidViewViewOnTouchListener = new ItemWeatherLocationMyBindingImpl.OnTouchListenerImpl()) : mVmOnTouchAndroidViewViewOnTouchListener).setValue(vm));
                    // read vm.name
                    vmName = vm.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Touches are handled on the inner LinearLayout, not on the card or the drag image.
            this.mboundView2.setOnTouchListener(vmOnTouchAndroidViewViewOnTouchListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, vmName);
        }
    }
    // Listener Stub Implementations
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        public MyWeatherLocationsItemMvvm.ViewModel value;
        /**
         * A null vm gives null, so the view then has no touch listener.
         */
        public OnTouchListenerImpl setValue(MyWeatherLocationsItemMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            // The vm's return value is passed back unchanged; true tells Android the touch event
            // was consumed.
            return this.value.onTouch(arg0, arg1); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
