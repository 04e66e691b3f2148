/*
 * Binds the top-news fragment layout to a TopNewsMvvm.ViewModel. setVm and onChangeVm only set
 * bits in mDirtyFlags, and executeBindings later reads the view-model properties for the bits that
 * are set and pushes them into the views. Click handlers are small Runnable holders that keep the
 * current view model and forward to one of its methods. A swipe refresh comes back through
 * _internalCallbackOnRefresh to onReloadClick. The included no-internet binding is invalidated,
 * given the lifecycle owner and executed together with this one, so its pending state counts as
 * this binding's pending state.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

/**
 * Implements OnRefreshListener.Listener so that mCallback4, built with source id 1, routes swipe
 * refreshes to _internalCallbackOnRefresh.
 */
public class FragmentTopNewsBindingImpl extends FragmentTopNewsBinding implements com.selvivex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // the no-internet view is included into container 7 as binding 9
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(7, new String[] {"view_no_internet"}, new int[] {9}, new int[] {R.layout.view_no_internet});
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no binding expression, so it only gets slot 10 in the bindings
        // array and is handed to the superclass unchanged.
        sViewsWithIds.put(R.id.toolbar, 10);
    }

    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final com.selvivex.databinding.ViewNoInternetBinding mboundView71;
    // variables
    @Nullable
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback4;
    @Nullable
    public RunnableImpl3 mVmOnWeatherClickJavaLangRunnable;
    @Nullable
    public RunnableImpl1 mVmOnAppIconClickedJavaLangRunnable;
    @Nullable
    public RunnableImpl2 mVmTestClickJavaLangRunnable;
    @Nullable
    public RunnableImpl mVmShowRessortDialogJavaLangRunnable;

    public FragmentTopNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 11-slot array, using sIncludes and sViewsWithIds
        // to place the included layout at 9 and the toolbar at 10; the other constructor then
        // picks each view by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentTopNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only field 0, the view model, is ever
        // registered (see setVm and onFieldChange).
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
                , (com.selvivex.util.views.CustomFontTextView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[10]
                , (android.widget.ImageView) bindings[3]
                , (com.selvivex.util.views.CustomFontTextView) bindings[4]
                );
        // Tags are cleared on every bound view, and setRootTag then marks the root so the binding
        // can be found from it later.
        this.appIcon.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.selvivex.databinding.ViewNoInternetBinding) bindings[9];
        // Attaches the included binding to this one as its child.
        setContainedBinding(this.mboundView71);
        this.newsRecycler.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.themen.setTag(null);
        this.weatherIcon.setTag(null);
        this.weatherText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.selvivex.generated.callback.OnRefreshListener(this, 1);
        // Replaces the initial all-ones mDirtyFlags with 0x40 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask checked in executeBindings (0x41, 0x43, 0x45, 0x49,
                // 0x51, 0x61), so a full invalidation refreshes every view, and the block with
                // mask 0x40 alone, which installs the refresh listener, runs only after such an
                // invalidation.
                mDirtyFlags = 0x40L;
        }
        mboundView71.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it through executeBindingsOn.
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id BR.vm is the vm variable. Any other id returns false so the caller knows nothing was
        // set.
        if (BR.vm == variableId) {
            // A value of any other type under BR.vm fails this cast with a ClassCastException.
            setVm((com.selvivex.ui.topnews.TopNewsMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.topnews.TopNewsMvvm.ViewModel Vm) {
        // Registers Vm as local field 0, moving the property-change listener off the previous view
        // model, so later changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every mask except the 0x40 listener block, because a new view
            // model means every property may differ.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding so both bindings use one lifecycle.
        mboundView71.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.topnews.TopNewsMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    // field ids map to the dirty flags listed at the end of the class
    private boolean onChangeVm(com.selvivex.ui.topnews.TopNewsMvvm.ViewModel Vm, int fieldId) {
        // fieldId 0 is the notification for all properties at once, so it marks the whole view
        // model dirty, as setVm does.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.weatherIconVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.weatherIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.weatherText) {
            // Example: a weatherText change sets only 0x8, and of all the masks only 0x49 matches
            // it, so the next pass rereads and sets just the weather text.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.loadingHeadlines) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.errorLoadingHeadlines) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Changes to other properties, including the adapter and the click targets, are not
        // tracked; they reach the views only on setVm or a full invalidation.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock before any view is touched, so a change
        // reported during the pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmWeatherText = null;
        boolean vmErrorLoadingHeadlines = false;
        boolean vmNewsRecyclerVisibility = false;
        boolean vmWeatherIconVisibility = false;
        int vmWeatherIcon = 0;
        com.selvivex.ui.sections.SectionAdapter vmAdapter = null;
        boolean vmLoadingHeadlines = false;
        RunnableImpl3 vmOnWeatherClickJavaLangRunnable = null;
        RunnableImpl1 vmOnAppIconClickedJavaLangRunnable = null;
        com.selvivex.ui.topnews.TopNewsMvvm.ViewModel vm = mVm;
        RunnableImpl2 vmTestClickJavaLangRunnable = null;
        RunnableImpl vmShowRessortDialogJavaLangRunnable = null;

        // 0x7f covers all seven flags, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is the property's own bit plus 0x1 (new view model) and 0x40 (full
            // invalidation), for example 0x49 = 0x40 | 0x8 | 0x1.
            if ((dirtyFlags & 0x49L) != 0) {
                    // read vm.weatherText
                    vmWeatherText = ((vm != null) ? vm.getWeatherText() : null);
            }
            if ((dirtyFlags & 0x41L) != 0) {

                    // The four holders are created once and reused with the new view model; with a
                    // null vm the locals stay null, so the listeners below are set from null.
                    if (vm != null) {
                        // read vm::onWeatherClick
                        vmOnWeatherClickJavaLangRunnable = ((mVmOnWeatherClickJavaLangRunnable == null) ? (mVmOnWeatherClickJavaLangRunnable = new RunnableImpl3()) : mVmOnWeatherClickJavaLangRunnable).setValue(vm);
                        // read vm::onAppIconClicked
                        vmOnAppIconClickedJavaLangRunnable = ((mVmOnAppIconClickedJavaLangRunnable == null) ? (mVmOnAppIconClickedJavaLangRunnable = new RunnableImpl1()) : mVmOnAppIconClickedJavaLangRunnable).setValue(vm);
                        // read vm::testClick
                        vmTestClickJavaLangRunnable = ((mVmTestClickJavaLangRunnable == null) ? (mVmTestClickJavaLangRunnable = new RunnableImpl2()) : mVmTestClickJavaLangRunnable).setValue(vm);
                        // read vm::showRessortDialog
                        vmShowRessortDialogJavaLangRunnable = ((mVmShowRessortDialogJavaLangRunnable == null) ? (mVmShowRessortDialogJavaLangRunnable = new RunnableImpl()) : mVmShowRessortDialogJavaLangRunnable).setValue(vm);
                    }
                    // read vm.adapter
                    vmAdapter = ((vm != null) ? vm.getAdapter() : null);
            }
            // With no view model, errorLoadingHeadlines stays false, so the recycler is marked
            // visible and the no-internet view is not.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (vm != null) {
                        // read vm.errorLoadingHeadlines
                        vmErrorLoadingHeadlines = vm.getErrorLoadingHeadlines();
                    }


                    // read !vm.errorLoadingHeadlines
                    vmNewsRecyclerVisibility = !vmErrorLoadingHeadlines;
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (vm != null) {
                        // read vm.weatherIconVisibility
                        vmWeatherIconVisibility = vm.getWeatherIconVisibility();
                    }
            }
            // A null view model leaves vmWeatherIcon at 0, and that 0 is passed to
            // setImageResource below.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (vm != null) {
                        // read vm.weatherIcon
                        vmWeatherIcon = vm.getWeatherIcon();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read vm.loadingHeadlines
                        vmLoadingHeadlines = vm.getLoadingHeadlines();
                    }
            }
        }
        // This uses the same mask as the reads above, so the click listeners, the included
        // layout's handler and the adapter are rebound together whenever the view model is
        // replaced or everything is invalidated.
        if ((dirtyFlags & 0x41L) != 0) {

            com.selvivex.util.BindingAdapters.setOnClickListener(this.appIcon, vmOnAppIconClickedJavaLangRunnable);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView1, vmOnWeatherClickJavaLangRunnable);
            this.mboundView71.setHandler(vm);
            this.newsRecycler.setAdapter(vmAdapter);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.themen, vmShowRessortDialogJavaLangRunnable);
            // The weather icon's click goes to testClick, while clicks on mboundView1 go to
            // onWeatherClick.
            com.selvivex.util.BindingAdapters.setOnClickListener(this.weatherIcon, vmTestClickJavaLangRunnable);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // mCallback4 is one fixed object, so it is installed only on a full invalidation and
            // not on each view-model change.
            this.swipeRefreshLayout.setOnRefreshListener(mCallback4);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView71.setIsVisible(vmErrorLoadingHeadlines);
            // The recycler and the no-internet view receive opposite values of
            // errorLoadingHeadlines.
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.newsRecycler, vmNewsRecyclerVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.weatherIcon, vmWeatherIconVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.swipeRefreshLayout.setRefreshing(vmLoadingHeadlines);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.weatherIcon.setImageResource(vmWeatherIcon);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherText, vmWeatherText);
        }
        // Runs the included layout's pending bindings in the same pass, after its handler and
        // visibility have been set above.
        executeBindingsOn(mboundView71);
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        com.selvivex.ui.topnews.TopNewsMvvm.ViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm is copied from mVm once, so a setVm on another thread cannot null it between the
        // check and the call; a refresh with no view model does nothing, and sourceId is not
        // checked because mCallback4 is the only refresh callback created here.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onReloadClick();
        }
    }
    // Listener Impl
    public static class RunnableImpl3 implements java.lang.Runnable {
        public com.selvivex.ui.topnews.TopNewsMvvm.ViewModel value;
        /**
         * Returns the holder itself, or null when given null, so callers get no handler instead of
         * one bound to nothing.
         */
        public RunnableImpl3 setValue(com.selvivex.ui.topnews.TopNewsMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Forwards to whichever view model the latest setValue stored.
            value.onWeatherClick();
        }
    }
    // Listener Impl
    public static class RunnableImpl1 implements java.lang.Runnable {
        public com.selvivex.ui.topnews.TopNewsMvvm.ViewModel value;
        /**
         * Like RunnableImpl3, one instance is kept in a field and reused, with its value replaced
         * on each rebind.
         */
        public RunnableImpl1 setValue(com.selvivex.ui.topnews.TopNewsMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            value.onAppIconClicked();
        }
    }
    // Listener Impl
    public static class RunnableImpl2 implements java.lang.Runnable {
        public com.selvivex.ui.topnews.TopNewsMvvm.ViewModel value;
        /**
         * Set as the weather icon's click handler in executeBindings.
         */
        public RunnableImpl2 setValue(com.selvivex.ui.topnews.TopNewsMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            value.testClick();
        }
    }
    // Listener Impl
    public static class RunnableImpl implements java.lang.Runnable {
        public com.selvivex.ui.topnews.TopNewsMvvm.ViewModel value;
        /**
         * Set as the themen view's click handler in executeBindings.
         */
        public RunnableImpl setValue(com.selvivex.ui.topnews.TopNewsMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            value.showRessortDialog();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.weatherIconVisibility
        flag 2 (0x4L): vm.weatherIcon
        flag 3 (0x8L): vm.weatherText
        flag 4 (0x10L): vm.loadingHeadlines
        flag 5 (0x20L): vm.errorLoadingHeadlines
        flag 6 (0x40L): null
    flag mapping end*/
}
