/*
 * Binds the header text view's background color, title and text color to a HeaderMvvm.ViewModel
 * and tracks each property with its own dirty bit. setVm registers the model in slot 0 and sets
 * flag 0. onChangeVm maps the backgroundColor, title and textColor change ids to flags 1 to 3, and
 * invalidateAll sets flag 4. executeBindings copies the flags and reads and applies each getter
 * only when its mask matches, so a title change redoes only the text. With a null model, each
 * dirty output gets 0 or null.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class SectionHeaderBindingImpl extends SectionHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root text view is the only view, found without an id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // long that holds dirty flags of values read
    public long mDirtyFlags = -1;

    public SectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view, the root text view, goes to index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.selvivex.util.views.CustomFontTextView) bindings[0]
        );
        // The root is the text view itself, so its tag is cleared through the superclass field.
        this.customFontTextView.setTag(null);
        setRootTag(root);
        // Sets flag 4, which is in all three masks, so the first pass applies background, text and
        // color.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.vm is the binding variable id of "vm"
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.sections.header.HeaderMvvm.ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.sections.header.HeaderMvvm.ViewModel vm) {
        // Slot 0 now observes the new model, so its property notifications reach onChangeVm.
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // The rebind is scheduled, not run; executeBindings reads the flags set above.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16L is flag 4 (0x10). It is included in 0x13, 0x15 and 0x19, so a full invalidation
            // rebinds all three outputs.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot; any other localFieldId returns false.
                return onChangeVm((com.selvivex.ui.sections.header.HeaderMvvm.ViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(com.selvivex.ui.sections.header.HeaderMvvm.ViewModel VmObj, int fieldId) {
        // 0: whole view model, BR.backgroundColor: backgroundColor, BR.title: title, BR.textColor: textColor
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id returns false, so no rebind follows from it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any change made during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmTitle = null;
        int vmBackgroundColor = 0;
        com.selvivex.ui.sections.header.HeaderMvvm.ViewModel vm = mVm;
        int vmTextColor = 0;

        boolean vmFieldsNotNull = false;
        // vm.backgroundColor
        int vmBackgroundColor1 = 0;
        // vm.title
        java.lang.String vmTitle1 = null;
        // vm.textColor
        int vmTextColor1 = 0;

        // 0x1f covers all five flags, so any dirty bit together with a non-null vm enables the
        // getter reads.
        vmFieldsNotNull = ((dirtyFlags & 0x1fL) != 0) & (vm != null);


        if (vmFieldsNotNull) {


                if (vm != null) {
                    // 0x13 is vm (0x1), backgroundColor (0x2) and full rebind (0x10). For example,
                    // a title change sets only 0x4, and 0x4 & 0x13 is 0, so the color is not
                    // re-read.
                    if ((dirtyFlags & 0x13L) != 0) {
                        // read vm.backgroundColor
                        vmBackgroundColor1 = vm.getBackgroundColor();
                    }
                    // 0x15 is vm (0x1), title (0x4) and full rebind (0x10).
                    if ((dirtyFlags & 0x15L) != 0) {
                        // read vm.title
                        vmTitle1 = vm.getTitle();
                    }
                    // 0x19 is vm (0x1), textColor (0x8) and full rebind (0x10).
                    if ((dirtyFlags & 0x19L) != 0) {
                        // read vm.textColor
                        vmTextColor1 = vm.getTextColor();
                    }
                }
            // These are copied only when vmFieldsNotNull is true; otherwise they keep 0 and null,
            // which are then applied below.
            vmTitle = vmTitle1;
            vmBackgroundColor = vmBackgroundColor1;
            vmTextColor = vmTextColor1;
        }

        if ((dirtyFlags & 0x13L) != 0) {

            // A new ColorDrawable is created on each pass. Color 0, used for a null vm, is fully
            // transparent.
            this.customFontTextView.setBackground(new ColorDrawable(vmBackgroundColor));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Uses the same 0x15 mask as the read, so the text is set only when the title was
            // re-read or the vm is null.
            com.selvivex.util.BindingAdapters.setCustomText(this.customFontTextView, vmTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the same 0x19 mask as the read, so a background-only change leaves the text
            // color alone.
            com.selvivex.util.BindingAdapters.setTextColor(this.customFontTextView, vmTextColor);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): backgroundColor
        flag 2 (0x4L): title
        flag 3 (0x8L): textColor
        flag 4 (0x10L): null
    flag mapping end*/
}
