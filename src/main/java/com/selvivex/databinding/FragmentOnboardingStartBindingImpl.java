/*
 * Binds an onboarding-start view model to two click targets: the app icon image and the button in
 * slot 2. setVm, or a whole-object change event from the model, sets bit 0x1 in mDirtyFlags.
 * executeBindings then clears the flags and installs two cached Runnables, which call
 * onAppIconClicked and onFollowRegionClick on the model. No text or visibility is bound. The
 * remaining views are only looked up by id so the superclass fields can be filled.
 */
package com.selvivex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.onboarding.OnboardingStartMvvm;

import androidx.databinding.DataBindingComponent;

public class FragmentOnboardingStartBindingImpl extends FragmentOnboardingStartBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps untagged view ids to binding slots 3 through 8. Slots 0 to 2 are found through
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvSubtitle, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final com.selvivex.util.views.CustomFontButton mboundView2;
    public com.selvivex.databinding.FragmentOnboardingStartBindingImpl.RunnableImpl mVmOnAppIconClickedJavaLangRunnable;
    public com.selvivex.databinding.FragmentOnboardingStartBindingImpl.RunnableImpl1 mVmOnFollowRegionClickJavaLangRunnable;

    public FragmentOnboardingStartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots, indexes 0 through 8, cover both the tagged views and the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentOnboardingStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means the view model in slot 0 is the only observed object.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.selvivex.util.views.CustomFontTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Only the tagged views, slots 0 to 2, have tags to clear. The id-mapped views are left as
        // they are.
        this.appIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.selvivex.util.views.CustomFontButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and it falls within the 0x3 mask that
                // executeBindings tests.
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
            setVm((OnboardingStartMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(OnboardingStartMvvm.ViewModel Vm) {
        // Registers this binding as listener on the new model in slot 0 and drops the previous
        // model's registration.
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
                return onChangeVm((OnboardingStartMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(OnboardingStartMvvm.ViewModel Vm, int fieldId) {
        // Only a whole-object change (fieldId 0) marks this binding dirty. Specific property
        // changes return false, since executeBindings reads no model properties.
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
        OnboardingStartMvvm.ViewModel vm = mVm;
        com.selvivex.databinding.FragmentOnboardingStartBindingImpl.RunnableImpl vmOnAppIconClickedJavaLangRunnable = null;
        com.selvivex.databinding.FragmentOnboardingStartBindingImpl.RunnableImpl1 vmOnFollowRegionClickJavaLangRunnable = null;

        // 0x3 covers the view-model bit and the full-invalidate bit, so either one rebuilds both
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, neither cache is touched and both locals stay null, so both
                // views get null listeners.
                if (vm != null) {
                    if(mVmOnAppIconClickedJavaLangRunnable == null) {
                        mVmOnAppIconClickedJavaLangRunnable = new com.selvivex.databinding.FragmentOnboardingStartBindingImpl.RunnableImpl();
                    }
                    vmOnAppIconClickedJavaLangRunnable = mVmOnAppIconClickedJavaLangRunnable.setValue(vm);
                }
                if (vm != null) {
                    if(mVmOnFollowRegionClickJavaLangRunnable == null) {
                        mVmOnFollowRegionClickJavaLangRunnable = new com.selvivex.databinding.FragmentOnboardingStartBindingImpl.RunnableImpl1();
                    }
                    vmOnFollowRegionClickJavaLangRunnable = mVmOnFollowRegionClickJavaLangRunnable.setValue(vm);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both listeners are replaced together on every pass that has either bit set.
            com.selvivex.util.BindingAdapters.setOnClickListener(this.appIcon, vmOnAppIconClickedJavaLangRunnable);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView2, vmOnFollowRegionClickJavaLangRunnable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    public static class RunnableImpl implements java.lang.Runnable {
        public OnboardingStartMvvm.ViewModel value;
        @Override
        public void run() {
            // Dereferences value without a check. It is only installed when the model is non-null.
            value.onAppIconClicked();
        }
        public RunnableImpl setValue(OnboardingStartMvvm.ViewModel value) {
            this.value = value;
            // A null model yields null, so no runnable with an empty target is installed.
            return value == null ? null : this;
        }
    }
    public static class RunnableImpl1 implements java.lang.Runnable {
        public OnboardingStartMvvm.ViewModel value;
        @Override
        public void run() {
            // Same pattern as RunnableImpl, forwarding instead to onFollowRegionClick.
            value.onFollowRegionClick();
        }
        public RunnableImpl1 setValue(OnboardingStartMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
