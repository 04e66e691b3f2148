/*
 * Binds a weather screen's views to a WeatherMvvm.ViewModel and keeps them in step with it. The
 * constructor takes a pre-mapped array of views, stores them in fields, clears their tags, creates
 * the pull-to-refresh callback and requests a full first pass. setVm, onChangeVm and invalidateAll
 * record what changed as bits in mDirtyFlags: 0x1 for the vm or all of its fields, 0x2 to 0x10 for
 * single properties and 0x20 for everything. executeBindings takes and clears those bits under the
 * object lock, reads only the vm properties the bits require, and pushes them into the views and
 * the included no-internet binding. Clicks go through reusable Runnable wrappers that hold the vm,
 * and a refresh gesture calls vm.onReloadClick.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.generated.callback.OnRefreshListener;
import com.selvivex.ui.weather.WeatherMvvm;
import com.selvivex.util.BindingAdapters;
import com.selvivex.util.views.CustomFontButton;

/**
 * Implementing OnRefreshListener.Listener lets mCallback2 route swipe-to-refresh events back to
 * _internalCallbackOnRefresh with source id 1.
 */
public class FragmentWeatherBindingImpl extends FragmentWeatherBinding implements OnRefreshListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final CoordinatorLayout mboundView0;
    @NonNull
    public final CustomFontButton mboundView10;
    @Nullable
    public final LinearLayout mboundView3;
    @Nullable
    public final ViewNoInternetBinding mboundView31;
    @Nullable
    public final NestedScrollView mboundView4;
    @NonNull
    public final CustomFontButton mboundView6;
    @NonNull
    public final CustomFontButton mboundView7;
    @NonNull
    public final ScrollView mboundView8;
    @NonNull
    public final CustomFontButton mboundView9;
    @Nullable
    public final SwipeRefreshLayout.OnRefreshListener mCallback2;
    @Nullable
    public RunnableImpl mVmOnAppIconClickedJavaLangRunnable;
    @Nullable
    public RunnableImpl2 mVmOnAustriaCurrentWeatherClickJavaLangRunnable;
    @Nullable
    public RunnableImpl1 mVmOnSelectedRegionCurrentWeatherClickJavaLangRunnable;

    static {
        // There are 15 binding slots, indices 0 to 14; the view_no_internet layout is included
        // inside the view at slot 3, and its binding goes in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3,
                new String[]{"view_no_internet"},
                new int[]{11},
                new int[]{R.layout.view_no_internet});
        // These views have ids but no bound expressions; slots 12 to 14 are handed to the
        // superclass as toolbar, content container and empty layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.content_container, 13);
        sViewsWithIds.put(R.id.layout_none, 14);
    }

    public FragmentWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 15-slot array that the second
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only vm, as field 0, is observed.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[2]
                , (Toolbar) bindings[12]
        );
        // Each bound view's tag is cleared once mapping has used it.
        appIcon.setTag(null);
        mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView10 = (CustomFontButton) bindings[10];
        mboundView10.setTag(null);
        mboundView3 = (LinearLayout) bindings[3];
        mboundView3.setTag(null);
        mboundView31 = (ViewNoInternetBinding) bindings[11];
        // Registers the included binding as a child of this one.
        setContainedBinding(mboundView31);
        mboundView4 = (NestedScrollView) bindings[4];
        mboundView4.setTag(null);
        mboundView6 = (CustomFontButton) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (CustomFontButton) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (ScrollView) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (CustomFontButton) bindings[9];
        mboundView9.setTag(null);
        recyclerview.setTag(null);
        swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnRefreshListener(this, 1);
        // Sets every dirty bit, so the first executeBindings applies all values and installs the
        // refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x20, so this single bit makes every
            // branch run.
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so its views are also rebound in full.
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this object has dirty bits or the included binding still has
        // work.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.vm is the variable id for vm. Any other id is refused with false.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.weather.WeatherMvvm.ViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.weather.WeatherMvvm.ViewModel Vm) {
        // Makes the new vm observable field 0, so its property notifications arrive in
        // onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is in every vm mask (0x23, 0x21, 0x25, 0x29, 0x31), so a new vm rereads all
            // of its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVm((com.selvivex.ui.weather.WeatherMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.weather.WeatherMvvm.ViewModel Vm, int fieldId) {
        // fieldId 0 means that any property may have changed, so it sets the same bit as replacing
        // the vm.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // loadingWeather
        else if (fieldId == BR.loadingWeather) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // errorLoadingWeather
        else if (fieldId == BR.errorLoadingWeather) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // showSelectedWeather
        else if (fieldId == BR.showSelectedWeather) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // showEmptyView
        else if (fieldId == BR.showEmptyView) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids are ignored, so selectedRegionName, adapter and the click handlers
        // are reread only when bit 0x1 or 0x20 is set.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and reset while the lock is held, so a change notified during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vm is null: false flags and null text,
        // adapter and handlers.
        boolean vmLoadingWeather = false;
        java.lang.String vmSelectedRegionName = null;
        RunnableImpl2 vmOnAustriaCurrentWeatherClickJavaLangRun = null;
        boolean vmErrorLoadingWeather = false;
        boolean vmShowSelectedWeather = false;
        androidx.recyclerview.widget.RecyclerView.Adapter vmAdapter = null;
        boolean vmShowEmptyView = false;
        com.selvivex.ui.weather.WeatherMvvm.ViewModel vm = mVm;
        RunnableImpl vmOnAppIconClickedJavaLangRunnable = null;
        RunnableImpl1 vmOnSelectedRegionCurrentWeatherClickJa = null;

        // 0x3f covers all six bits; the vm reads happen only inside this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, a loadingWeather notification sets only 0x2; 0x2 & 0x23 is nonzero, so
            // loading is read, but every other mask gives zero and those views are left untouched.
            if ((dirtyFlags & 0x23L) != 0) {
                if (vm != null) {
                    // read vm.loadingWeather
                    vmLoadingWeather = vm.getLoadingWeather();
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                    if (vm != null) {
                        // read vm::onAppIconClicked
                        vmOnAppIconClickedJavaLangRunnable = (((mVmOnAppIconClickedJavaLangRunnable == null) ? (mVmOnAppIconClickedJavaLangRunnable = new RunnableImpl()) : mVmOnAppIconClickedJavaLangRunnable).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (vm != null) {
                    // read vm.selectedRegionName
                    vmSelectedRegionName = vm.getSelectedRegionName();
                }
            }
            // Both click handlers and the adapter share mask 0x21 with the app icon handler and
            // the region name.
            if ((dirtyFlags & 0x21L) != 0) {
                    if (vm != null) {
                        // read vm::onSelectedRegionCurrentWeatherClick
                        vmOnSelectedRegionCurrentWeatherClickJa = (((mVmOnSelectedRegionCurrentWeatherClickJavaLangRunnable == null) ? (mVmOnSelectedRegionCurrentWeatherClickJavaLangRunnable = new RunnableImpl1()) : mVmOnSelectedRegionCurrentWeatherClickJavaLangRunnable).setValue(vm));
                    }
                    if (vm != null) {
                        // read vm::onAustriaCurrentWeatherClick
                        vmOnAustriaCurrentWeatherClickJavaLangRun = (((mVmOnAustriaCurrentWeatherClickJavaLangRunnable == null) ? (mVmOnAustriaCurrentWeatherClickJavaLangRunnable = new RunnableImpl2()) : mVmOnAustriaCurrentWeatherClickJavaLangRunnable).setValue(vm));
                    }
                    if (vm != null) {
                        // read vm.adapter
                        vmAdapter = vm.getAdapter();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (vm != null) {
                        // read vm.errorLoadingWeather
                        vmErrorLoadingWeather = vm.getErrorLoadingWeather();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.showSelectedWeather
                        vmShowSelectedWeather = vm.getShowSelectedWeather();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {


                    if (vm != null) {
                        // read vm.showEmptyView
                        vmShowEmptyView = vm.getShowEmptyView();
                    }
            }
        }
        // Buttons 6 and 9 both show the region name and run the region handler, and buttons 7 and
        // 10 both run the Austria handler.
        if ((dirtyFlags & 0x21L) != 0) {

            com.selvivex.util.BindingAdapters.setOnClickListener(this.appIcon, vmOnAppIconClickedJavaLangRunnable);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView10, vmOnAustriaCurrentWeatherClickJavaLangRun);
            // The vm is passed to the included no-internet view as its handler.
            this.mboundView31.setHandler(vm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmSelectedRegionName);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView6, vmOnSelectedRegionCurrentWeatherClickJa);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView7, vmOnAustriaCurrentWeatherClickJavaLangRun);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmSelectedRegionName);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView9, vmOnSelectedRegionCurrentWeatherClickJa);
            this.recyclerview.setAdapter(vmAdapter);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The no-internet view is shown according to errorLoadingWeather.
            this.mboundView31.setIsVisible(vmErrorLoadingWeather);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The scroll area at slot 4 follows showSelectedWeather, and the one at slot 8 below
            // follows showEmptyView.
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView4, vmShowSelectedWeather);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView8, vmShowEmptyView);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // mCallback2 never changes, so it is installed only on a full invalidate.
            this.swipeRefreshLayout.setOnRefreshListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The spinner follows loadingWeather; mask 0x23 also includes a vm change.
            this.swipeRefreshLayout.setRefreshing(vmLoadingWeather);
        }
        // Runs the included binding's pending work after its handler and visibility were set
        // above.
        executeBindingsOn(mboundView31);
    }
    /**
     * sourceId is not checked, because mCallback2 is the only callback and uses id 1. The vm is
     * read once so that the null check and the call use the same reference, and a refresh with no
     * vm does nothing.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // vm
        com.selvivex.ui.weather.WeatherMvvm.ViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onReloadClick();
        }
    }
    // Listener Impl
    public static class RunnableImpl implements Runnable {
        /**
         * This vm is the target of run(). setValue returns null for a null vm, so the click
         * listener is cleared and not bound to a handler that would fail.
         */
        public com.selvivex.ui.weather.WeatherMvvm.ViewModel value;
        public RunnableImpl setValue(com.selvivex.ui.weather.WeatherMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls onAppIconClicked on the stored vm; this depends on setValue having stored a
            // non-null vm.
            this.value.onAppIconClicked();
        }
    }
    public static class RunnableImpl1 implements Runnable {
        /**
         * Same pattern as RunnableImpl, but it forwards to onSelectedRegionCurrentWeatherClick.
         */
        public com.selvivex.ui.weather.WeatherMvvm.ViewModel value;
        public RunnableImpl1 setValue(com.selvivex.ui.weather.WeatherMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onSelectedRegionCurrentWeatherClick();
        }
    }
    public static class RunnableImpl2 implements Runnable {
        /**
         * Same pattern as RunnableImpl, but it forwards to onAustriaCurrentWeatherClick.
         */
        public com.selvivex.ui.weather.WeatherMvvm.ViewModel value;
        public RunnableImpl2 setValue(com.selvivex.ui.weather.WeatherMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onAustriaCurrentWeatherClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
