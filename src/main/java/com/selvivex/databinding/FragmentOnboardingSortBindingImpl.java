/*
 * Binds an onboarding-sort view model to a layout that holds an included toolbar binding, a
 * button, an image, a recycler view, two text views and a linear layout. setVm and change
 * callbacks from the view model set bits in mDirtyFlags under the object's lock. executeBindings
 * then takes and clears those bits, reads only the view-model values whose bits are set, and
 * pushes them to the views. The included toolbar binding gets the same view model and lifecycle
 * owner, and it is rebound at the end of each pass. One cached RunnableImpl is reused as the
 * button's click handler and forwards clicks to the view model.
 */
package com.selvivex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

public class FragmentOnboardingSortBindingImpl extends FragmentOnboardingSortBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 matches the number of binding slots. Slot 0, the root, includes
        // toolbar_onboarding, and that binding lands at index 7, which the constructor casts to
        // ToolbarOnboardingBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_onboarding"},
            new int[] {7},
            new int[] {R.layout.toolbar_onboarding});
        // With no id map, every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.LinearLayout mboundView5;
    public com.selvivex.databinding.FragmentOnboardingSortBindingImpl.RunnableImpl mVmOnButtonClickJavaLangRunnable;

    public FragmentOnboardingSortBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-entry array indexed by binding slot, and the other constructor
        // reads the views from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentOnboardingSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the view model and slot 1 is the
        // toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.selvivex.databinding.ToolbarOnboardingBinding) bindings[7]
            , (com.selvivex.util.views.CustomFontButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.btnNext.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerview.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 falls inside every mask executeBindings tests
                // (0x1d, 0x19, 0x15, 0x11), so a full pass refreshes all views.
                mDirtyFlags = 0x10L;
        }
        // Cascades so the toolbar also rebinds fully.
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
        // Pending work in the included toolbar counts as pending here as well.
        if (appBarLayout.hasPendingBindings()) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm is the vm variable id, the same one setVm notifies. Any other id is rejected with
        // false.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.onboarding.OnboardingSortMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.selvivex.ui.onboarding.OnboardingSortMvvm.ViewModel Vm) {
        // Registers this binding as listener on the view model in slot 0, so the model's change
        // events reach onFieldChange case 0.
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
        // localFieldId is the registration slot used in updateRegistration, not a property id.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.onboarding.OnboardingSortMvvm.ViewModel) object, fieldId);
            case 1 :
                return onChangeAppBarLayout((com.selvivex.databinding.ToolbarOnboardingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.onboarding.OnboardingSortMvvm.ViewModel Vm, int fieldId) {
        // fieldId 0 is data binding's id for a change to all properties, so it marks the whole
        // view model dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // vm.finishedSorting
        else if (fieldId == BR.finishedSorting) {
            synchronized(this) {
                    // Bit 0x4 is picked up by the 0x15 mask only, which refreshes the title,
                    // subtitle, icon and recycler visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // vm.noInterestsSelected
        else if (fieldId == BR.noInterestsSelected) {
            synchronized(this) {
                    // Bit 0x8 is picked up by the 0x19 mask only, which refreshes the button's
                    // enabled state and mboundView5.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(com.selvivex.databinding.ToolbarOnboardingBinding AppBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in none of executeBindings' masks. It makes hasPendingBindings
                    // true, and the pass then runs only executeBindingsOn for the toolbar.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes arriving during the pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvivex.ui.onboarding.OnboardingSortMvvm.ViewModel vm = mVm;
        boolean nameInit = false;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = null;
        com.selvivex.databinding.FragmentOnboardingSortBindingImpl.RunnableImpl vmOnButtonClickJavaLangRunnable = null;
        boolean noInterestsSelected = false;
        boolean nameInitVmNoInterestsSelectedVmGetNoInterestsSelected = false;
        boolean vmFinishedSortingVmGetFinishedSorting = false;

        if ((dirtyFlags & 0x1dL) != 0) {
            noInterestsSelected = false;

            // 0x19 covers the view model, noInterestsSelected and the full-invalidate bit. If only
            // finishedSorting changed (0x4), this block is skipped and the locals keep their false
            // defaults, but the matching write-back block is skipped too.
            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null view model, noInterestsSelected stays false, so the button ends
                    // up enabled.
                    if (vm != null) {
                        // read vm.noInterestsSelected
                        noInterestsSelected = vm.getNoInterestsSelected();
                    }


                    // read !vm.noInterestsSelected
                    nameInitVmNoInterestsSelectedVmGetNoInterestsSelected = !noInterestsSelected;
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    // read !vm.finishedSorting
                    vmFinishedSortingVmGetFinishedSorting = (vm != null) ? vm.getFinishedSorting() : false;
                    // The recycler's flag is the negation of finishedSorting, and a null view
                    // model counts as not finished.
                    nameInit = !vmFinishedSortingVmGetFinishedSorting;
            }
            // The adapter and click runnable are only read on a view-model or full change with a
            // non-null model. A null model leaves both null, which clears the adapter and the
            // button's listener.
            if (((dirtyFlags & 0x11L) != 0) && (vm != null)) {

                    // read vm.adapter
                    adapter = vm.getAdapter();

                if ((dirtyFlags & 0x11L) != 0) {
                    if(mVmOnButtonClickJavaLangRunnable == null) {
                        mVmOnButtonClickJavaLangRunnable = new com.selvivex.databinding.FragmentOnboardingSortBindingImpl.RunnableImpl();
                    }
                    // vm is non-null here, so setValue returns the cached runnable itself.
                    vmOnButtonClickJavaLangRunnable = mVmOnButtonClickJavaLangRunnable.setValue(vm);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            this.appBarLayout.setVm(vm);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.btnNext, vmOnButtonClickJavaLangRunnable);
            this.recyclerview.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The button is enabled exactly when noInterestsSelected is false, while mboundView5
            // receives noInterestsSelected itself.
            this.btnNext.setEnabled(nameInitVmNoInterestsSelectedVmGetNoInterestsSelected);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView5, noInterestsSelected);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The icon, subtitle and title receive finishedSorting, while the recycler receives
            // its negation, so the two groups always get opposite flags.
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.icon, vmFinishedSortingVmGetFinishedSorting);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.recyclerview, nameInit);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.tvSubtitle, vmFinishedSortingVmGetFinishedSorting);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.tvTitle, vmFinishedSortingVmGetFinishedSorting);
        }
        // Runs regardless of the flags, so pending toolbar changes (bit 0x2) are applied here.
        executeBindingsOn(appBarLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): appBarLayout
        flag 2 (0x4L): vm.finishedSorting
        flag 3 (0x8L): vm.noInterestsSelected
        flag 4 (0x10L): null
    flag mapping end*/
    public static class RunnableImpl implements java.lang.Runnable {
        public com.selvivex.ui.onboarding.OnboardingSortMvvm.ViewModel value;
        @Override
        public void run() {
            // Dereferences value without a check. executeBindings only installs this runnable when
            // the view model is non-null.
            value.onButtonClick();
        }
        public RunnableImpl setValue(com.selvivex.ui.onboarding.OnboardingSortMvvm.ViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller install a null listener rather than
            // a runnable with no target.
            return value == null ? null : this;
        }
    }
}
