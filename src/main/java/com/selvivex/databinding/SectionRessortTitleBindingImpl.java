/*
 * Binds a ressort title view model to a row with a root ConstraintLayout, a title text view and an
 * icon. Setting the model, or a reported change to its title, colour or clickable-section
 * property, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the bits and updates only the views tied to them. The colour is a string applied to both the
 * text colour and the icon tint, the clickable flag shows or hides the icon, and the root's click
 * calls the model's onClick.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvivex.ui.sections.ressort.title.RessortTitleMvvm;
import com.selvivex.util.BindingAdapters;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingComponent;

public class SectionRessortTitleBindingImpl extends SectionRessortTitleBinding {

    /**
     * There are no included layouts or id-only views, so all three mapped views come from the
     * bound layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * A shared click runnable, created once and re-pointed at each new model.
     */
    public RunnableImpl mVmOnClickJavaLangRunnable;
    public long mDirtyFlags = -1L;

    public SectionRessortTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: 0 is the root, 1 the title text and 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SectionRessortTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field. Indices 1 and 2 become the base class fields
        // customFontTextView and icon.
        super(bindingComponent, root, 1
            , (CustomFontTextView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.customFontTextView.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask that executeBindings tests, so it refreshes all views.
                // Assigning it drops any narrower bits pending.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the id of the vm variable
        if (BR.vm == variableId) {
            setVm((RessortTitleMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RessortTitleMvvm.ViewModel Vm) {
        // Watches the new model as local field 0, so its property changes arrive at onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is in every mask, so a new model re-reads the title, colour and clickable flag
            // and rebinds the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((RessortTitleMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id BR.title marks the title (0x2), BR.color the colour (0x4) and BR.clickableSection the clickable flag (0x8). Id 0
     * marks the whole model, and unknown ids return false.
     */
    private boolean onChangeVm(RessortTitleMvvm.ViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.color) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.clickableSection) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Snapshot, then clear, under the lock; bits set during the pass wait for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String vmTitle = null;
        java.lang.String vmColor = null;
        RessortTitleMvvm.ViewModel vm = mVm;
        RunnableImpl vmOnClickJavaLangRunnable = null;
        boolean vmIsClickableSection = false;

        // Example: a colour change sets 0x4. Only 0x4 & 0x15 is nonzero, so only the colour is
        // read and applied to both views, while title, icon visibility and click are left as they
        // are.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                // With no model, the values stay null or false.
                if (vm != null) {
                    // read vm.getTitle()
                    vmTitle = vm.getTitle();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.isClickableSection()
                    vmIsClickableSection = vm.isClickableSection();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.getColor()
                    vmColor = vm.getColor();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customFontTextView, vmTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The same string drives the title's text colour and the icon's tint, so both change
            // together.
            BindingAdapters.setTextColor(this.customFontTextView, vmColor);
            BindingAdapters.setTintColour(this.icon, vmColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Without a model, this passes false.
            BindingAdapters.setVisibilityOnView(this.icon, vmIsClickableSection);
        }
        // Only a new model or a full refresh rebinds the click; property changes do not.
        if ((dirtyFlags & 0x11L) != 0) {

            if (vm != null) {
                if (mVmOnClickJavaLangRunnable == null) {
                    mVmOnClickJavaLangRunnable = new RunnableImpl();
                }
                vmOnClickJavaLangRunnable = mVmOnClickJavaLangRunnable.setValue(vm);
            }
            // The runnable is null when there is no model, since setValue is only reached with a
            // non-null vm.
            BindingAdapters.setOnClickListener(this.mboundView0, vmOnClickJavaLangRunnable);
        }
    }
    // callback impls
    public static class RunnableImpl implements java.lang.Runnable {
        public RessortTitleMvvm.ViewModel value;
        @Override
        public void run() {
            // Forwards the click to the model stored last by setValue.
            value.onClick();
        }

        public RunnableImpl setValue(RessortTitleMvvm.ViewModel value) {
            this.value = value;
            // Returns null for a null model, and otherwise this shared instance.
            return this.value == null ? null : this;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.color
        flag 3 (0x8L): vm.isClickableSection
        flag 4 (0x10L): null
    flag mapping end*/
}
