/*
 * Binds an OnboardingTopicsMvvm.ViewModel to the onboarding topics screen. The clickedFollowTopics
 * value drives the visibility of the title, subtitle, icon and topic layout. The loading value
 * switches between the topic flow layout and a progress bar, buttonEnabled enables the button, and
 * button clicks call onButtonClick. Setters and change callbacks only OR bits into mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits in
 * one step and updates only the views whose masks match. The included toolbar binding gets the
 * same view model and lifecycle owner, and is invalidated, checked and executed along with this
 * binding.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.onboarding.OnboardingTopicsMvvm;
import com.selvivex.util.BindingAdapters;
import com.selvivex.util.views.CustomFontButton;

import androidx.databinding.DataBindingComponent;

import org.apmem.tools.layouts.FlowLayout;

public class FragmentOnboardingTopicsBindingImpl extends FragmentOnboardingTopicsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots for mapBindings. The root at index 0 includes toolbar_onboarding, which lands
        // in slot 8 and is cast to ToolbarOnboardingBinding in the three-argument constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_onboarding"},
            new int[] {8},
            new int[] {R.layout.toolbar_onboarding});
        // onboardingTopicsLayout is located by its id and placed in slot 9, the ConstraintLayout
        // slot handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.onboardingTopicsLayout, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ProgressBar mboundView6;
    /**
     * Created the first time executeBindings sees a non-null view model and then kept, so later
     * rebinds only repoint it at the current view model.
     */
    public RunnableImpl mVmOnButtonClickJavaLangRunnable;

    public FragmentOnboardingTopicsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentOnboardingTopicsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local field ids, 0 and 1, which onFieldChange handles.
        // Each cast must match the slot numbers set in sIncludes and sViewsWithIds.
        super(bindingComponent, root, 2
            , (ToolbarOnboardingBinding) bindings[8]
            , (CustomFontButton) bindings[7]
            , (FlowLayout) bindings[5]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[9]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The tags were only needed while mapBindings located the views, so they are cleared
        // before setRootTag claims the root for this binding.
        this.btnOnboardingTopics.setTag(null);
        this.flowlayout.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.topicLayout.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so every view receives its first value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is part of every mask tested in
                // executeBindings, so all views are rewritten. Assigning instead of ORing is
                // enough because every other bit is covered by it.
                mDirtyFlags = 0x20L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included toolbar counts as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the vm variable id, the same id setVm reports through notifyPropertyChanged; any
        // other id returns false.
        if (BR.vm == variableId) {
            setVm((OnboardingTopicsMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OnboardingTopicsMvvm.ViewModel Vm) {
        // Local field id 0 ties this view model to case 0 of onFieldChange, so its change events
        // reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask, so replacing the view model rereads all of its properties
            // and rewires the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each branch sets at most one dirty bit; an unknown local id or field id returns false
        // and leaves mDirtyFlags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((OnboardingTopicsMvvm.ViewModel) object, fieldId);
            case 1 :
                return onChangeAppBarLayout((ToolbarOnboardingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(OnboardingTopicsMvvm.ViewModel Vm, int fieldId) {
        // Field id 0 sets the same 0x1 bit that setVm sets, so every property is reread. The named
        // ids map one property to one bit: clickedFollowTopics 0x4, loading 0x8, buttonEnabled
        // 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.clickedFollowTopics) {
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
        else if (fieldId == BR.buttonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(ToolbarOnboardingBinding AppBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks in executeBindings, so a toolbar change only
                    // leads to the executeBindingsOn call for the toolbar.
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
            // Copying and clearing under the lock means bits set while the views are updated stay
            // in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmLoading = false;
        OnboardingTopicsMvvm.ViewModel vm = mVm;
        boolean vmLoadingVmFalse = false;
        boolean vmButtonEnabled = false;
        boolean vmClickedFollowTopics = false;
        RunnableImpl vmOnButtonClickRunnable = null;
        boolean vmClickedFollowTopicsVmFalse = false;

        // 0x3d is the union of the read masks below. Each read runs only when its own property
        // bit, the vm bit 0x1 or the full bit 0x20 is set. Example: a loading change sets 0x8, and
        // 0x8 & 0x29 is nonzero, so only loading is read and only the flow layout and progress bar
        // are updated.
        if ((dirtyFlags & 0x3dL) != 0) {
            if((dirtyFlags & 0x25L) != 0) {

                    // With a null view model the value stays false, so the negated flag passed to
                    // the title, subtitle and icon is true.
                    if (vm != null) {
                        // read vm.clickedFollowTopics
                        vmClickedFollowTopics = vm.getClickedFollowTopics();
                    }
                    // read vm.clickedFollowTopics == false
                    vmClickedFollowTopicsVmFalse = !vmClickedFollowTopics;
            }
            if((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.buttonEnabled
                        vmButtonEnabled = vm.getButtonEnabled();
                    }
            }
            if((dirtyFlags & 0x21L) != 0) {

                    // When vm is null this block is skipped, and the button receives a null
                    // listener.
                    if (vm != null) {
                        // the click runnable is reused across rebinds
                        if (mVmOnButtonClickJavaLangRunnable == null) {
                            mVmOnButtonClickJavaLangRunnable = new RunnableImpl();
                        }
                        vmOnButtonClickRunnable = mVmOnButtonClickJavaLangRunnable.setValue(vm);
                    }
            }
            if((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // read vm.loading == false
                    vmLoadingVmFalse = !vmLoading;
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.btnOnboardingTopics.setEnabled(vmButtonEnabled);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The toolbar receives the view model only when the view model is replaced or on a
            // full refresh.
            this.appBarLayout.setVm(vm);
            BindingAdapters.setOnClickListener(this.btnOnboardingTopics, vmOnButtonClickRunnable);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The flow layout and the progress bar get opposite booleans from the same loading
            // read.
            BindingAdapters.setVisibilityOnView(this.flowlayout, vmLoadingVmFalse);
            BindingAdapters.setVisibilityOnView(this.mboundView6, vmLoading);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            BindingAdapters.setVisibilityOnView(this.icon, vmClickedFollowTopicsVmFalse);
            BindingAdapters.setVisibilityOnView(this.topicLayout, vmClickedFollowTopics);
            BindingAdapters.setVisibilityOnView(this.tvSubtitle, vmClickedFollowTopicsVmFalse);
            BindingAdapters.setVisibilityOnView(this.tvTitle, vmClickedFollowTopicsVmFalse);
        }
        // Runs the included toolbar's own pending bindings after this binding's views are updated.
        executeBindingsOn(appBarLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Adapts the view model to a Runnable for the click adapter. setValue returns this only for a
     * non-null value and null otherwise, and executeBindings calls it only with a non-null view
     * model.
     */
    public static class RunnableImpl implements java.lang.Runnable{
        public OnboardingTopicsMvvm.ViewModel value;
        public RunnableImpl setValue(OnboardingTopicsMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onButtonClick();
        }
    }
}
