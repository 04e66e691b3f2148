/*
 * Binds the onboarding region fragment to an OnboardingRegionMvvm view model and to the included
 * toolbar binding. setVm and onFieldChange set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, reads only the vm values whose masks are dirty, and
 * applies click runnables and visibility through BindingAdapters. Observed slot 0 is the view
 * model and slot 1 the toolbar binding. The toolbar binding receives the same vm, lifecycle owner
 * and invalidation, and its own bindings run at the end of each pass.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

/**
 * Dirty bits: 0x1 means the view model was replaced or its field 0 changed, 0x2 means the toolbar
 * binding changed, 0x4 is view model field 48, 0x8 is field 36, and 0x10 is a full invalidation.
 * Example: a field BR.regionSelected change sets 0x4. Then 0x4 & 0x15 is nonzero, while 0x4 & 0x11 and 0x4 & 0x19
 * are zero, so only the region-selected visibility updates.
 */
public class FragmentOnboardingRegionBindingImpl extends FragmentOnboardingRegionBinding {

    /**
     * Slot 0, the root layout, includes toolbar_onboarding, whose binding lands in slot 9 of the
     * 13-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_onboarding"},
            new int[] {9},
            new int[] {R.layout.toolbar_onboarding});
        // The guideline, the selected-region text and the arrow have ids but no binding
        // expressions; they take slots 10 to 12 only so they can reach the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.tvSelectedRegion, 11);
        sViewsWithIds.put(R.id.icArrowDown, 12);
    }
    // variables
    public RunnableImpl mVmShowWheelViewJavaLangRunnable;
    /**
     * Cached runnables, re-pointed at the current vm on each pass that touches 0x11.
     */
    public RunnableImpl1 mVmOnButtonClickJavaLangRunnable;

    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentOnboardingRegionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentOnboardingRegionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the view model and the toolbar binding.
        super(bindingComponent, root, 2
            , (com.selvivex.databinding.ToolbarOnboardingBinding) bindings[9]
            , (com.selvivex.util.views.CustomFontButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (org.apmem.tools.layouts.FlowLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.btnOnboardingRegion.setTag(null);
        this.constraintLayout.setTag(null);
        this.flowlayout.setTag(null);
        this.frameLayout.setTag(null);
        this.progressBar.setTag(null);
        this.selectRegionLayout.setTag(null);
        this.tvMoreRegions.setTag(null);
        this.tvMyMainRegion.setTag(null);
        this.tvRegionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone passes every mask tested in
                // executeBindings (0x1d, 0x11, 0x15 and 0x19), so every view is set.
                mDirtyFlags = 0x10L;
        }
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.onboarding.OnboardingRegionMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.selvivex.ui.onboarding.OnboardingRegionMvvm.ViewModel Vm) {
        // Moves the slot-0 observer to the new view model; later notifications arrive as
        // onFieldChange with localFieldId 0.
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
                return onChangeVm((com.selvivex.ui.onboarding.OnboardingRegionMvvm.ViewModel) object, fieldId);
            case 1 :
                return onChangeAppBarLayout((com.selvivex.databinding.ToolbarOnboardingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.onboarding.OnboardingRegionMvvm.ViewModel Vm, int fieldId) {
        // Field id 0 is the notification for all properties, so it sets 0x1, the same bit a new
        // view model sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.regionSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(com.selvivex.databinding.ToolbarOnboardingBinding AppBarLayout, int fieldId) {
        // Bit 0x2 is in none of the masks in executeBindings, so such a change only leads to a
        // pass that ends in executeBindingsOn(appBarLayout).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmRegionSelected = false;
        boolean notVmRegionSelected = false;
        com.selvivex.ui.onboarding.OnboardingRegionMvvm.ViewModel vm = mVm;
        java.lang.Runnable vmShowWheelViewJavaLangRunnable = null;
        java.lang.Runnable vmOnButtonClickJavaLangRunnable = null;
        boolean vmLoading = false;
        boolean vmLoadingVisibility = false;

        // 0x1d is the union of bits 0x1, 0x4, 0x8 and 0x10, the only bits that require reading the
        // view model.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Click runnables depend only on which vm is set, so they are rebuilt only on a new vm
            // or a full invalidation.
            if ((dirtyFlags & 0x11L) != 0) {

                    if(vm != null) {
                        // read vm::showWheelView
                        vmShowWheelViewJavaLangRunnable = (((mVmShowWheelViewJavaLangRunnable == null) ? (mVmShowWheelViewJavaLangRunnable = new RunnableImpl()) : mVmShowWheelViewJavaLangRunnable).setValue(vm));
                        // read vm::onButtonClick
                        vmOnButtonClickJavaLangRunnable = (((mVmOnButtonClickJavaLangRunnable == null) ? (mVmOnButtonClickJavaLangRunnable = new RunnableImpl1()) : mVmOnButtonClickJavaLangRunnable).setValue(vm));
                    }
            }
            // Example: a loading change sets 0x8. Then 0x8 & 0x19 is nonzero while 0x8 & 0x15 is
            // zero, so only flowlayout and progressBar are updated.
            if ((dirtyFlags & 0x15L) != 0) {


                    // With a null vm, region-selected stays false, so tvRegionText shows and the
                    // other three region views are hidden.
                    if (vm != null) {
                        // read vm.isRegionSelected
                        vmRegionSelected = vm.getRegionSelected();
                    }

                    // read !vm.isRegionSelected
                    notVmRegionSelected = !vmRegionSelected;
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    if (vm != null) {
                        // read vm.isLoading
                        vmLoading = vm.getLoading();
                    }

                    // read vm.isLoading ? GONE : VISIBLE
                    vmLoadingVisibility = vmLoading ? false : true;
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The toolbar gets the same view model, so its bindings read the same state.
            this.appBarLayout.setVm(vm);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.btnOnboardingRegion, vmOnButtonClickJavaLangRunnable);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.selectRegionLayout, vmShowWheelViewJavaLangRunnable);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.frameLayout, vmRegionSelected);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.tvMoreRegions, vmRegionSelected);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.tvMyMainRegion, vmRegionSelected);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.tvRegionText, notVmRegionSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.flowlayout, vmLoadingVisibility);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.progressBar, vmLoading);
        }
        // Runs the toolbar binding's pending updates, including the one setVm just caused.
        executeBindingsOn(appBarLayout);
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        public com.selvivex.ui.onboarding.OnboardingRegionMvvm.ViewModel value;
        public RunnableImpl setValue(com.selvivex.ui.onboarding.OnboardingRegionMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.showWheelView();
        }
    }
    /**
     * Same pattern as RunnableImpl, for vm.onButtonClick.
     */
    public static class RunnableImpl1 implements Runnable {
        public com.selvivex.ui.onboarding.OnboardingRegionMvvm.ViewModel value;
        public RunnableImpl1 setValue(com.selvivex.ui.onboarding.OnboardingRegionMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onButtonClick();
        }
    }
}
