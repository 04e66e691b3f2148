/*
 * Binds an onboarding toolbar layout to an OnboardingToolbarViewModel, filling the title text and
 * wiring the home button to the model's click handler. setVm sets dirty bit 0x1 and invalidateAll
 * sets 0x2, and each of them schedules a rebind. executeBindings takes and clears those bits under
 * the instance lock, reads the title, points one cached RunnableImpl at the model, and pushes both
 * values to the views. A null model clears the title and the click action.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

public class ToolbarOnboardingBindingImpl extends ToolbarOnboardingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no bound expression but still needs a field; giving it index 3 places it
        // after the three tagged views, so the bindings array has four slots.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // variables
    public RunnableImpl mVmOnHomeButtonClickJavaLangRunnable;

    public ToolbarOnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills slots 0 to 2 from the layout's binding tags and slot 3 from the id
        // table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ToolbarOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.selvivex.util.views.CustomFontTextView) bindings[2]
            );
        // Once the views are held in fields, their binding lookup tags are cleared.
        this.appBarLayout.setTag(null);
        this.homeButton.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind fills the views, even if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 means "rebind everything", and it is tested
                // together with the vm bit 0x1 by the 0x3 mask in executeBindings.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm is the id of the "vm" variable
        if (BR.vm == variableId) {
            // A variable of any other type throws ClassCastException here.
            setVm((com.selvivex.ui.onboarding.OnboardingToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.selvivex.ui.onboarding.OnboardingToolbarViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps any other pending bit, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // requestRebind schedules executeBindings rather than running it on this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the model is observed, so changes to its title reach the view only after
        // setVm or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs after this point sets fresh
        // bits, and those bits cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmToolbarTitle = null;
        com.selvivex.ui.onboarding.OnboardingToolbarViewModel vm = mVm;
        ToolbarOnboardingBindingImpl.RunnableImpl vmOnHomeButtonClickJavaLangRunnable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the title and runnable stay null, so the text and the click
                // listener are both cleared.
                if (vm != null) {
                    // read vm.toolbarTitle
                    vmToolbarTitle = vm.getToolbarTitle();


                    // read vm::onHomeButtonClick
                    vmOnHomeButtonClickJavaLangRunnable = (((mVmOnHomeButtonClickJavaLangRunnable == null) ? (mVmOnHomeButtonClickJavaLangRunnable = new ToolbarOnboardingBindingImpl.RunnableImpl()) : mVmOnHomeButtonClickJavaLangRunnable).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives null when there is no model, as set up by setValue.
            com.selvivex.util.BindingAdapters.setOnClickListener(this.homeButton, vmOnHomeButtonClickJavaLangRunnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, vmToolbarTitle);
        }
    }
    // callback impls
    public static class RunnableImpl implements Runnable {
        public com.selvivex.ui.onboarding.OnboardingToolbarViewModel value;
        @Override
        public void run() {
            // value is the model most recently passed to setValue on this cached instance.
            value.onHomeButtonClick();
        }

        public RunnableImpl setValue(com.selvivex.ui.onboarding.OnboardingToolbarViewModel value) {
            this.value = value;
            // Returning null for a null model means a runnable that points at nothing is never
            // handed out.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
