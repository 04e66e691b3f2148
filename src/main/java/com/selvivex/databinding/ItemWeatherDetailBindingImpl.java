/*
 * Shows one forecast entry in a row as a date label, an icon and a formatted min/max temperature
 * line. Setting the vm or calling invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock, reads each getter of
 * the forecast once and writes the results into the views. The forecast object is not observed
 * (zero local fields), so a change inside it shows only after setVm or invalidateAll is called
 * again.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("ConstantConditions")
public class ItemWeatherDetailBindingImpl extends ItemWeatherDetailBinding {
    
    /**
     * Both are null because the layout has no include tags and no extra views looked up by id, so
     * mapBindings finds every view through its binding tag.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static{
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ItemWeatherDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four slots, one per tagged view: the root RelativeLayout at 0, a
        // text view at 1, the icon at 2 and a text view at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemWeatherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the count of observed local fields; with 0, nothing is registered
        // and onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.selvivex.util.views.CustomFontTextView) bindings[3]
            , (com.selvivex.util.views.CustomFontTextView) bindings[1]
        );
        // The tags served only to locate the views during mapBindings, so they are cleared once
        // the views are held in fields.
        this.day.setTag(null);
        this.dayIcon.setTag(null);
        this.dayTemp.setTag(null);
        this.dayTxt.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Schedules a first bind so the views are filled with defaults even if setVm is never
        // called.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced by flag 1 alone; this
                // also overwrites the all-ones initial value of the field.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.vm belongs to this layout; any other id returns false without touching state,
        // and an object of the wrong type makes the cast throw ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.selvivex.data.model.local.weather.ForecastWeather) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.selvivex.data.model.local.weather.ForecastWeather Vm) {
        // mVm is stored before the dirty bit is set, so the rebind that follows reads the new
        // value; null is accepted.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never a change to handle.
        return false;
    }
    
    
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setVm arriving during the bind sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvivex.data.model.local.weather.ForecastWeather vm = mVm;
        // These defaults are used when vm is null: the temperature line is formatted from 0.0 and
        // 0.0, the icon resource is 0 and the date is null.
        double vmDayMinTemp = 0l;
        double vmDayMaxTemp = 0l;
        int vmForecastWeatherGetIconColoredIconsWeatherDrawableInt0 = 0;
        java.lang.String dayTempResourcesGetStringRStringWeatherTemperatureDetailJavaLangStringDoubleDoubleStringStringJavaLangStringVmGetMinTempJavaLangStringDoubleVmGetMaxTemp = null;
        java.lang.String vmGetDateFormatted = null;

        // 0x3 covers flag 0 (vm set) and flag 1 (invalidateAll); either one causes every view to
        // be refreshed.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null vm the getters are skipped, but the temperature string is still
                // built from the default zeros.
                if (vm != null) {
                    // read vm.minTemp
                    vmDayMinTemp = vm.getMinTemp();
                    // read vm.maxTemp
                    vmDayMaxTemp = vm.getMaxTemp();
                    // read vm.iconColored
                    vmForecastWeatherGetIconColoredIconsWeatherDrawableInt0 = vm.getIconColored();
                    // read vm.dateFormatted
                    vmGetDateFormatted = vm.getDateFormatted();
                }


                // read @string/weather_temperature_detail
                dayTempResourcesGetStringRStringWeatherTemperatureDetailJavaLangStringDoubleDoubleStringStringJavaLangStringVmGetMinTempJavaLangStringDoubleVmGetMaxTemp = dayTemp.getResources().getString(R.string.weather_temperature_detail, vmDayMinTemp, vmDayMaxTemp);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives 0 as the resource id when vm is null.
            this.dayIcon.setImageResource(vmForecastWeatherGetIconColoredIconsWeatherDrawableInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayTemp, dayTempResourcesGetStringRStringWeatherTemperatureDetailJavaLangStringDoubleDoubleStringStringJavaLangStringVmGetMinTempJavaLangStringDoubleVmGetMaxTemp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayTxt, vmGetDateFormatted);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
