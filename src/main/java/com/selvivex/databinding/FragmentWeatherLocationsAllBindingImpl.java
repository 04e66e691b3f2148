/*
 * Keeps the views of a location search screen (a search field, a list and a progress bar) in step
 * with an AllWeatherLocationsMvvm view model, and sends text the user types back to it. setVm and
 * change notifications from the view model only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes to the views only
 * the values the bits mark. The loading flag gives the progress bar and the list opposite
 * visibility. The text listener is attached once, on the first pass.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentWeatherLocationsAllBindingImpl extends FragmentWeatherLocationsAllBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    /**
     * Runs on each edit of the search field and passes the field's current text to vm.search, so
     * typing drives the search without any rebind.
     */
    private androidx.databinding.InverseBindingListener searchTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.search
            String viewModelSearch = TextViewBindingAdapter.getTextString(search);
            com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsMvvm.ViewModel viewModel = mVm;
            // With no view model set yet, the typed text is dropped.
            if (viewModel != null) {
                viewModel.search(viewModelSearch);
            }
        }
    };

    // bit 0: vm, bit 1: vm.loading, bit 2: initial binding
    private long mDirtyFlags = -1L;
    /**
     * The 4 is the count of views taken from the layout: slot 0 is the root, 1 the search field, 2
     * the list and 3 the progress bar, as the casts below show.
     */
    public FragmentWeatherLocationsAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherLocationsAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects; slot 0 is used by setVm for the view model.
        super(bindingComponent, root, 1
            , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerview.setTag(null);
        this.search.setTag(null);
        // Clears the tags on the bound views, then tags the root with this binding so it can be
        // looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits; 0x4 alone still passes every
                // mask in executeBindings, so the first pass writes all values and attaches the
                // text listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; this layout has no included bindings to ask as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model registered in setVm, is observed; other slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsMvvm.ViewModel Vm, int fieldId) {
        // Field id 0 means the whole vm changed and dirties everything that reads it. Id BR.loading dirties
        // only vm.loading, so the adapter and search text are not re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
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
            setVm((com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsMvvm.ViewModel Vm) {
        // Moves the slot 0 observer from the old view model to this one, so notifications from the
        // new one reach onFieldChange; null just unregisters.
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
        // The bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvivex.ui.weather.weatherlocation.all.AllWeatherLocationsMvvm.ViewModel vm = mVm;
        RecyclerView.Adapter recyclerviewBindingAdapter = null;
        boolean vmLoading = false;
        java.lang.String vmSearch = null;
        boolean vmLoadingN = false;

        // Example: a loading change sets 0x2, which passes 0x7 but not 0x5, so only loading is
        // read and the two visibilities set, and the adapter and search text stay as they are; a
        // new view model (0x1) passes both masks.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                    if (vm != null) {
                        // read vm.adapter
                        recyclerviewBindingAdapter = vm.getAdapter();
                        // read vm.search
                        vmSearch = vm.search();
                    }
            }
            // With no view model, vmLoading stays false, so the progress bar is hidden and the
            // list shown.
            if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
            }
            // read !vm.loading
            vmLoadingN = !vmLoading;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView3, vmLoading);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.recyclerview, vmLoadingN);
        }
        // With a null view model this sets a null adapter and null text on the views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerview.setAdapter(recyclerviewBindingAdapter);
            TextViewBindingAdapter.setText(this.search, vmSearch);
        }
        // Only the initial pass carries 0x4, so the listener is attached once; on that pass
        // setText runs first, so filling the field from the view model does not reach the
        // listener.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.search, null, null, null, searchTextAttrChanged);
        }
    }
}
