/*
 * Binds a notification section view model to a layout with a root ConstraintLayout, a title, a
 * text and a button. Setting the model, or a change reported on it, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. Title, lead and button text are read from the model and written to title,
 * text and the button, and the root and the button share one click runnable that calls the model's
 * onClick.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvivex.ui.sections.notification.NotificationSectionMvvm;
import com.selvivex.util.BindingAdapters;
import com.selvivex.util.views.CustomFontButton;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingComponent;

public class SectionNotificationBindingImpl extends SectionNotificationBinding {

    /**
     * Both are null because the layout has no included layouts and no views kept only by id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final CustomFontButton mboundView3;
    /**
     * A reused click runnable, created on the first bind with a non-null model and re-pointed at
     * each new model.
     */
    public RunnableImpl mVmOnClickJavaLangRunnable;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    public SectionNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the four bound views of the root into an array indexed 0 to 3, which the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SectionNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and only the model at id 0 is watched.
        // Index 2 becomes text and index 1 becomes title.
        super(bindingComponent, root, 1
            , (CustomFontTextView) bindings[2]
            , (CustomFontTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears each mapped view's tag once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView3 = (CustomFontButton) bindings[3];
        this.mboundView3.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 is in every mask that executeBindings tests (0x1f, 0x13, 0x15, 0x19,
                // 0x11), so it forces every update. Assigning it, rather than OR-ing it in,
                // replaces any narrower bits already pending.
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
        // Only BR.vm is accepted. Any other id leaves the binding untouched and returns false.
        boolean variableSet = true;
        // BR.vm is the id of the vm variable
        if (BR.vm == variableId) {
            setVm((NotificationSectionMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NotificationSectionMvvm.ViewModel Vm) {
        // Moves the change listener from the old model to this one as local field 0, which is why
        // onFieldChange routes id 0 to onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model, or null, re-reads all three texts and
            // rebuilds the click binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((NotificationSectionMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model, and BR.title, BR.lead and BR.buttonText mark title, lead and button text. Any
     * other id returns false and dirties nothing.
     */
    private boolean onChangeVm(NotificationSectionMvvm.ViewModel Vm, int fieldId) {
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
        else if (fieldId == BR.lead) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.buttonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock, so changes that arrive while views are being
        // updated set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitle = null;
        NotificationSectionMvvm.ViewModel vm = mVm;
        java.lang.String vmButtonText = null;
        java.lang.String vmLead = null;
        RunnableImpl vmOnClickJavaLangRunnable = null;

        // Each mask pairs one property bit with 0x1 and 0x10. Example: a title change sets 0x2.
        // Then 0x2 & 0x13 is nonzero, while 0x2 & 0x19, 0x2 & 0x15 and 0x2 & 0x11 are zero, so
        // only the title is read and set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                // With no model the locals stay null, and the matching views get null text.
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.buttonText
                    vmButtonText = vm.getButtonText();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.lead
                    vmLead = vm.getLead();
                }
            }
        }
        // Only a model change or a full invalidate rebinds the click; text changes leave the
        // listener alone.
        if ((dirtyFlags & 0x11L) != 0) {

            if (vm != null) {
                if (mVmOnClickJavaLangRunnable == null) {
                    mVmOnClickJavaLangRunnable = new RunnableImpl();
                }
                // vm is checked just above, so here setValue always yields the shared runnable.
                vmOnClickJavaLangRunnable = mVmOnClickJavaLangRunnable.setValue(vm);
            }
            // With no model, both views get a null runnable.
            BindingAdapters.setOnClickListener(this.mboundView0, vmOnClickJavaLangRunnable);
            BindingAdapters.setOnClickListener(this.mboundView3, vmOnClickJavaLangRunnable);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmButtonText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, vmLead);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmTitle);
        }
    }
    // callback impls
    public static class RunnableImpl implements java.lang.Runnable {
        public NotificationSectionMvvm.ViewModel value;
        @Override
        public void run() {
            // Calls onClick on whichever model setValue stored last.
            value.onClick();
        }

        public RunnableImpl setValue(NotificationSectionMvvm.ViewModel value) {
            this.value = value;
            // Returns the runnable for a non-null model and null otherwise, so the caller can pass
            // the result straight to the listener adapter.
            return this.value == null ? null : this;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.lead
        flag 3 (0x8L): vm.buttonText
        flag 4 (0x10L): null
    flag mapping end*/
}
