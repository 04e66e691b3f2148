/*
 * Binds a weather view model to a section made of a header image, city, temperature and icon,
 * followed by four included forecast rows. The view model sits in observable slot 2 and raises
 * dirty bit 0x4, while slots 0, 1, 3 and 4 hold the four forecast row bindings and raise bits 0x1,
 * 0x2, 0x8 and 0x10. executeBindings reads the location, temperature, icons, header image,
 * top-news flag and the first four forecasts, hands one forecast to each row binding, then runs
 * each row's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner are passed on
 * to all four rows, so the section and its rows stay in step.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

public class SectionWeatherBindingImpl extends SectionWeatherBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the four item_weather_detail layouts included inside the LinearLayout in
        // slot 5 are bound into slots 6 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            5
            , new String[] {"item_weather_detail", "item_weather_detail", "item_weather_detail", "item_weather_detail"}
            , new int[] {6, 7, 8, 9}
            , new int[] {R.layout.item_weather_detail, R.layout.item_weather_detail, R.layout.item_weather_detail, R.layout.item_weather_detail});
        sViewsWithIds = new SparseIntArray();
        // weather_header has an id but no bound expression, so it is found by its id and placed in
        // slot 10.
        sViewsWithIds.put(R.id.weather_header, 10);
    }
    // views
    public final android.widget.ImageView mboundView1;
    public final android.widget.LinearLayout mboundView5;

    public SectionWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 must equal the slot count given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SectionWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: four for the forecast rows and one for the view model. Slots 1
        // and 5 stay in this class, and the rest go to the base constructor: the root from slot 0,
        // the header from slot 10 and the row bindings from slots 6 to 9.
        super(bindingComponent, root, 5
            , (com.selvivex.util.views.CustomFontTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.selvivex.util.views.CustomFontTextView) bindings[3]
            , (com.selvivex.databinding.ItemWeatherDetailBinding) bindings[6]
            , (com.selvivex.databinding.ItemWeatherDetailBinding) bindings[7]
            , (com.selvivex.databinding.ItemWeatherDetailBinding) bindings[8]
            , (com.selvivex.databinding.ItemWeatherDetailBinding) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.headerCity.setTag(null);
        this.headerIcon.setTag(null);
        this.headerTemperature.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.weatherItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set here; it belongs to the mask 0x24 that executeBindings
                // checks, so the whole header is rebound.
                mDirtyFlags = 0x20L;
        }
        // Each row binding is invalidated as well, because this class's flags do not cover the
        // rows' own bindings.
        weatherDetail1.invalidateAll();
        weatherDetail2.invalidateAll();
        weatherDetail3.invalidateAll();
        weatherDetail4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any row with pending work keeps the whole section reported as pending.
        if (weatherDetail1.hasPendingBindings()) {
            return true;
        }
        if (weatherDetail2.hasPendingBindings()) {
            return true;
        }
        if (weatherDetail3.hasPendingBindings()) {
            return true;
        }
        if (weatherDetail4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.sections.weather.WeatherItemMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.selvivex.ui.sections.weather.WeatherItemMvvm.ViewModel Vm) {
        // Slot 2 matches case 2 in onFieldChange and flag 0x4.
        updateRegistration(2, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        weatherDetail1.setLifecycleOwner(lifecycleOwner);
        weatherDetail2.setLifecycleOwner(lifecycleOwner);
        weatherDetail3.setLifecycleOwner(lifecycleOwner);
        weatherDetail4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to the bit 1 shifted left by the slot number: slot 0 to 0x1, slot 2 to
        // 0x4, slot 4 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeWeatherDetail2((com.selvivex.databinding.ItemWeatherDetailBinding) object, fieldId);
            case 1 :
                return onChangeWeatherDetail4((com.selvivex.databinding.ItemWeatherDetailBinding) object, fieldId);
            case 2 :
                return onChangeVm((com.selvivex.ui.sections.weather.WeatherItemMvvm.ViewModel) object, fieldId);
            case 3 :
                return onChangeWeatherDetail1((com.selvivex.databinding.ItemWeatherDetailBinding) object, fieldId);
            case 4 :
                return onChangeWeatherDetail3((com.selvivex.databinding.ItemWeatherDetailBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Here and in each handler below, only field id 0 sets the bit; any other property id returns
     * false.
     */
    private boolean onChangeWeatherDetail2(com.selvivex.databinding.ItemWeatherDetailBinding WeatherDetail2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherDetail4(com.selvivex.databinding.ItemWeatherDetailBinding WeatherDetail4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.sections.weather.WeatherItemMvvm.ViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherDetail1(com.selvivex.databinding.ItemWeatherDetailBinding WeatherDetail1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherDetail3(com.selvivex.databinding.ItemWeatherDetailBinding WeatherDetail3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Index mapping: vmForecasts is list index 0, vmForecasts2 is index 1, vmForecasts1 is
        // index 2 and vmForecasts3 is index 3.
        com.selvivex.data.model.local.weather.ForecastWeather vmForecasts3 = null;
        java.lang.String vmCurrentTemp = null;
        com.selvivex.data.model.local.weather.ForecastWeather vmForecasts = null;
        int vmIconWhite = 0;
        java.util.List<com.selvivex.data.model.local.weather.ForecastWeather> vmForecasts_ = null;
        com.selvivex.data.model.local.weather.ForecastWeather vmForecasts2 = null;
        com.selvivex.data.model.local.weather.ForecastWeather vmForecasts1 = null;
        java.lang.String vmLocation = null;
        int vmHeaderImage = 0;
        boolean vmTopNews = false;

        // The flags are taken and cleared under the lock, so changes that arrive during this pass
        // raise new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        com.selvivex.ui.sections.weather.WeatherItemMvvm.ViewModel vm = mVm;

        // 0x24 combines bit 0x4 for the view model with bit 0x20 from invalidateAll. The row bits
        // 0x1, 0x2, 0x8 and 0x10 fall outside it, so a change reported by a row clears the flags
        // without rereading the header values. The rows are still executed at the end.
        if ((dirtyFlags &  0x24L) != 0) {



                // With a null view model every value keeps its default: null texts, resource id 0,
                // no forecasts and topNews false.
                if (vm != null) {
                    // read vm.currentTemp
                    vmCurrentTemp = vm.getCurrentTemp();
                    // read vm.location
                    vmLocation = vm.getLocation();
                    // read vm.iconWhite
                    vmIconWhite = vm.getIconWhite();
                    // read vm.forecasts
                    vmForecasts_ = vm.getForecasts();
                    // read vm.headerImage
                    vmHeaderImage = vm.getHeaderImage();
                    // read vm.topNews
                    vmTopNews = vm.isTopNews();
                }


                // A non-null forecasts list must hold at least four entries, because indices 0 to
                // 3 are read without a size check; a null list leaves all four forecasts null.
                if(vmForecasts_ != null) {
                    // read vm.forecasts[3]
                    vmForecasts3 = vmForecasts_.get(3);
                    // read vm.forecasts[0]
                    vmForecasts = vmForecasts_.get(0);
                    // read vm.forecasts[1]
                    vmForecasts2 = vmForecasts_.get(1);
                    // read vm.forecasts[2]
                    vmForecasts1 = vmForecasts_.get(2);
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.headerIcon.setImageResource(vmIconWhite);
            this.mboundView1.setImageResource(vmHeaderImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerCity, vmLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTemperature, vmCurrentTemp);
            // Row n gets list index n-1: detail1 gets index 0, detail2 index 1, detail3 index 2
            // and detail4 index 3.
            this.weatherDetail1.setVm(vmForecasts);
            this.weatherDetail2.setVm(vmForecasts2);
            this.weatherDetail3.setVm(vmForecasts1);
            this.weatherDetail4.setVm(vmForecasts3);
            // The section is clickable only when the view model reports top news; it is also not
            // clickable when the view model is null.
            this.weatherItem.setClickable(vmTopNews);
        }
        // The rows run after their setVm calls above, so each row binds the forecast it was just
        // given.
        executeBindingsOn(weatherDetail1);
        executeBindingsOn(weatherDetail2);
        executeBindingsOn(weatherDetail3);
        executeBindingsOn(weatherDetail4);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weatherDetail2
        flag 1 (0x2L): weatherDetail4
        flag 2 (0x4L): vm
        flag 3 (0x8L): weatherDetail1
        flag 4 (0x10L): weatherDetail3
        flag 5 (0x20L): null
    flag mapping end*/
}
